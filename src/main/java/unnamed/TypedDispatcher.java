/*
 * Gathers small unrelated operations behind one class, with the int type fixed at construction
 * steering getSdkValue. It finds a "ReceiverService" in one of two packages, binds to it, waits
 * for the connection and sends a bundle. It also unwraps Task results into a Bundle or an
 * IOException, parses three-digit status codes, copies byte ranges, and creates and shuts down
 * executors. Logging under the "FirebaseCrashlytics" tag is gated by priority. encodeDataMatrix
 * renders a string as a scaled Data Matrix BitMatrix in five steps: encoding and padding, error
 * correction, module placement, alignment borders, and scaling with a quiet zone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zzne;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class TypedDispatcher implements Continuation, ByteRangeCopier, ExecutorResource, StatusCodeEncoder,
    StringLookup, MetadataSourceSetter, StreamWriter, ModelLoaderFactory, BarcodeWriter, ValueSupplier,
    StatusCodeDecoder {
  /**
   * The four shared instances carry types 0 to 3; with these, getSdkValue always takes its default
   * branch, since it special-cases only 17 to 20 and 22.
   */
  public static final TypedDispatcher typeZero = new TypedDispatcher(0);

  public static final TypedDispatcher typeOne = new TypedDispatcher(1);

  public static final TypedDispatcher typeTwo = new TypedDispatcher(2);

  public static final TypedDispatcher typeThree = new TypedDispatcher(3);

  public final int type;

  public static Boolean sharedFlag;

  public TypedDispatcher(int type) {
    this.type = type;
  }

  /**
   * Tries the two packages in order and returns the first intent whose service resolves and for
   * which com.facebook.internal.l.a also returns true. It returns null if neither qualifies, if
   * there is no PackageManager, if CrashShield reports this instance as crashing, or if a
   * throwable is caught.
   */
  public Intent resolveServiceIntent(final Context context) {
    if (!CrashShield.isCrashing(this)) {
      try {
        final PackageManager manager = context.getPackageManager();
        if (manager != null) {

          // check that service exists on katana
          Intent serviceIntent = new Intent("ReceiverService");
          serviceIntent.setPackage("com.facebook.katana");
          // resolveService with flags 0 returns null when no installed service matches this action
          // and package.
          if (manager.resolveService(serviceIntent, 0) != null
              && com.facebook.internal.l.a(context, "com.facebook.katana")) {
            return serviceIntent;
          }

          // check that service exists on wakizashi
          Intent liteIntent = new Intent("ReceiverService");
          liteIntent.setPackage("com.facebook.wakizashi");
          if (manager.resolveService(liteIntent, 0) != null
              && com.facebook.internal.l.a(context, "com.facebook.wakizashi")) {
            return liteIntent;
          }
        }
      } catch (final Throwable exception) {
        CrashShield.handleThrowable(this, exception);
        return null;
      }
    }

    return null;
  }

  /**
   * Returns 0 when CrashShield blocks the call or a throwable escapes, and 2 when no intent is
   * found or the binder is still null after the wait. It returns 3 when bindService fails or the
   * wait or remote call throws, and 1 once a binder was obtained, even if no bundle was built.
   */
  public int callRemoteService(final String str, final int i, final List data) {
    if (CrashShield.isCrashing(this)) {
      return 0;
    }

    try {
      final Context context = FacebookSdk.getApplicationContext();

      // 0-3 : error codes
      final Intent intent = resolveServiceIntent(context);
      int result = 2; // service unavailable

      if (intent != null) {
        final ServiceConnectionLatch conn = new ServiceConnectionLatch();

        // BIND_AUTO_CREATE starts the service if needed; the wait below depends on conn releasing
        // its latch and filling binder.
        final boolean bindResult = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);

        if (bindResult) {
          try {
            // The boolean from await is ignored, so after a 5 second timeout the code carries on
            // and a still-null binder gives result 2.
            conn.latch.await(5L, TimeUnit.SECONDS);
            IBinder binder = conn.binder;
            if (binder != null) {
              RemoteServiceProxy service = RemoteServiceStub.asInterface(binder);
              Bundle bundle = BundleFactory.create(str, i, data);
              if (bundle != null) {
                ((RemoteServiceClient) service).sendEvents(bundle);
                bundle.toString();
              }
              result = 1;
            }
            return result;
          } catch (InterruptedException ex) {
            FacebookSdk sdk = FacebookSdk.INSTANCE;
          } catch (RemoteException ex) {
            FacebookSdk sdk = FacebookSdk.INSTANCE;
          } finally {
            // Runs on every path after a successful bind, including the early return, so the
            // connection is released before the method exits.
            context.unbindService(conn);
          }
        }

        return 3; // app installed but not bound to the service
      }

      return 2;

    } catch (final Throwable throwable) {

      CrashShield.handleThrowable(this, throwable);

      return 0;
    }
  }

  public boolean isLoggable(int priority)
  {
    // Log.INFO is 4, so info, warning, error and assert always pass; verbose and debug pass only
    // when the tag is enabled at that level.
    return priority >= 4 || Log.isLoggable("FirebaseCrashlytics", priority);
  }

  @Override
  public Object then(Task task) throws IOException {

    if (task.isSuccessful()) {

      return (Bundle) task.getResult();
    }
    if (Log.isLoggable("Rpc", 3)) {

      Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
    }

    throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
  }

  @Override
  public Object getSdkValue() {
    switch (this.type) {
      case 17:
        return zzmz.zzb();
      case 18:
        return zzmz.zzai();
      case 19:
        return (int) zzmz.zzc();
      case 20:
        return zzpb.zza();
      case 22:
        return zzpg.zzd();
      default:
        return zzne.zzb();
    }
  }

  @Override
  public Object parseStatusCode(byte[] data) {
    if (data.length >= 3) {
      return Integer.valueOf((data[2] - 48) + ((data[1] - 48) * 10) + ((data[0] - 48) * 100));
    }
    throw new NumberFormatException("Malformed status code ".concat(new String(data, CharsetConstants.defaultCharset)));
  }

  @Override
  public byte[] toBytesUnsupported(Object code) {
    // The cast runs first, so a non-Integer argument fails with ClassCastException before the
    // unconditional UnsupportedOperationException.
    Integer value = (Integer) code;
    throw new UnsupportedOperationException();
  }

  @Override
  public byte[] copyRange(int start, byte[] data, int length) {
    byte[] sendData = new byte[length];
    System.arraycopy(data, start, sendData, 0, length);
    return sendData;
  }

  @Override
  public ModelLoader createModelLoader(ModelLoaderRegistry multiModelLoaderFactory) {
    // The registry supplies the Uri-to-InputStream loader that the returned loader wraps.
    return new UriModelLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class), 0);
  }

  @Override
  public void setDataSourceFrom(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
    AssetFileDescriptor afd = (AssetFileDescriptor) data;
    // Passing the start offset and length limits the retriever to the asset's own byte range
    // within the shared file descriptor.
    mediaMetadataRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
  }

  @Override
  public Object createExecutor() {
    // A cached pool creates threads on demand and reuses idle ones; shutdownExecutor takes it
    // back, and anything that is not an ExecutorService fails the cast there.
    return Executors.newCachedThreadPool(ThreadNameFactory.forName(""));
  }

  /**
   * shutdown stops new submissions but lets queued tasks finish, and it does not wait for them.
   */
  @Override
  public void shutdownExecutor(Object exec) {
    ((ExecutorService) ((Executor) exec)).shutdown();
  }

  @Override
  public String lookupValue(String key, String defaultValue) {
    return null;
  }

  /**
   * Verbose is priority 2, so this logs only when the tag is enabled at that level.
   */
  public void logVerbose(String message) {
    if (isLoggable(2)) {

      Log.v("FirebaseCrashlytics", message, null);
    }
  }

  /**
   * Accepts only format 6 and non-empty contents. The shape comes from the DATA_MATRIX_SHAPE hint,
   * defaulting to FORCE_NONE, and either size hint makes the call throw. The result is 200 by 200
   * when the symbol fits, otherwise exactly the symbol's size.
   */
  @Override
  public BitMatrix encodeDataMatrix(String contents,
      int format,
      EnumMap hints) {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }
    if (format != 6) {
      throw new IllegalArgumentException(
          "Can only encode DATA_MATRIX, but got ".concat(AnalyticsLogger.formatName(format)));
    }
    SymbolShape shape = (SymbolShape) hints.get(EncodeHint.DATA_MATRIX_SHAPE);
    if (shape == null) {
      shape = SymbolShape.FORCE_NONE;
    }
    // size hints are rejected
    if (hints.get(EncodeHint.MIN_SIZE) != null) {
      throw new ClassCastException();
    }
    if (hints.get(EncodeHint.MAX_SIZE) != null) {
      throw new ClassCastException();
    }

    // 1. step: Data encodation
    ModeEncoder[] encoders = {
        new AsciiEncoder(3), new C40Encoder(5), new TextX12Encoder(0),
        new TextX12Encoder(1), new EdifactEncoder(8), new Base256Encoder(4)};
    EncoderContext context = new EncoderContext(contents);
    context.shape = shape;
    if (contents.startsWith("") && contents.endsWith("")) {
      context.writeCodeword('\u00ec');
      context.skipAtEnd = 2;
      context.pos += 7;
    } else if (contents.startsWith("") && contents.endsWith("")) {
      context.writeCodeword('\u00ed');
      context.skipAtEnd = 2;
      context.pos += 7;
    }
    // Index into encoders. Each encoder consumes input until it requests a switch through
    // newEncoding, which is taken here and reset to -1 so the next pass does not switch again.
    int encoding = 0;
    while (context.hasMoreCharacters()) {
      encoders[encoding].encode(context);
      int newEncoding = context.newEncoding;
      if (newEncoding >= 0) {
        context.newEncoding = -1;
        encoding = newEncoding;
      }
    }
    StringBuilder encodedBuilder = context.codewords;
    int length = encodedBuilder.length();
    // Picks the symbol for the current codeword count so its data capacity is known before
    // padding.
    context.updateSymbolInfo(encodedBuilder.length());
    int capacity = context.symbolInfo.dataCapacity;
    // The 254 codeword is appended only when there is still room and the final mode is not the one
    // at index 0, 4 or 5 of encoders.
    if (length < capacity && encoding != 0 && encoding != 5 && encoding != 4) {
      context.writeCodeword('\u00fe');
    }
    // pad up to the symbol's data capacity
    if (encodedBuilder.length() < capacity) {
      encodedBuilder.append('\u0081');
    }
    while (encodedBuilder.length() < capacity) {
      // For the 1-based position p = length + 1, pad = (p*149 % 253) + 130, taken down by 254 when
      // above 254. With 5 codewords and capacity 8, the 129 makes the length 6. Then p=7 gives
      // 1043 % 253 = 31 and pad 161, and p=8 gives 1192 % 253 = 180, so 310 becomes 56.
      int randomized = (encodedBuilder.length() + 1) * 149 % 253;
      int pad = randomized + 130;
      if (pad > 254) {
        pad = randomized - 124;
      }
      encodedBuilder.append((char) pad);
    }
    String encoded = encodedBuilder.toString();

    // Looked up again from the padded length, which must now equal this symbol's data capacity
    // exactly.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape);
    int regionHeight = symbolInfo.matrixHeight;
    int regionWidth = symbolInfo.matrixWidth;
    int[] factorSets = ErrorCorrection.factorSets;
    int encodedLength = encoded.length();
    int dataCapacity = symbolInfo.dataCapacity;
    int errorCodewords = symbolInfo.errorCodewords;
    if (encodedLength != dataCapacity) {
      throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
    }

    // 2. step: ECC generation
    StringBuilder codewords = new StringBuilder(dataCapacity + errorCodewords);
    codewords.append(encoded);

    // With n blocks, data codewords are dealt round-robin: block b takes indices b, b+n, b+2n and
    // so on. Its error codewords go to dataCapacity+b, dataCapacity+b+n and onward; with n=2,
    // block 0 gets data 0, 2, 4 and error slots dataCapacity, +2, +4.
    int blockCount = symbolInfo.interleavedBlockCount();
    if (blockCount == 1) {
      codewords.append(ErrorCorrection.generateEcc(errorCodewords, encoded));
    } else {
      codewords.setLength(codewords.capacity());
      int[] dataSizes = new int[blockCount];
      int[] errorSizes = new int[blockCount];
      int[] startPos = new int[blockCount];
      for (int i = 0; i < blockCount; i++) {
        dataSizes[i] = symbolInfo.dataLengthForBlock(i + 1);
        errorSizes[i] = symbolInfo.rsBlockError;
        startPos[i] = 0;
        if (i > 0) {
          startPos[i] = startPos[i - 1] + dataSizes[i];
        }
      }
      for (int block = 0; block < blockCount; block++) {
        StringBuilder temp = new StringBuilder(dataSizes[block]);
        for (int d = block; d < dataCapacity; d += blockCount) {
          temp.append(encoded.charAt(d));
        }
        String ecc = ErrorCorrection.generateEcc(errorSizes[block], temp.toString());
        int pos = 0;
        for (int e = block; e < errorSizes[block] * blockCount; e += blockCount) {
          codewords.setCharAt(dataCapacity + e, ecc.charAt(pos++));
        }
      }
    }

    // 3. step: Module placement in Matrix
    String fullCodewords = codewords.toString();
    int numColumns = symbolInfo.horizontalRegions() * regionWidth;
    int numRows = symbolInfo.verticalRegions() * regionHeight;
    ByteGrid placement =
        new ByteGrid(
            fullCodewords,
            numColumns,
            numRows);
    // Cells below zero count as unfilled for the sweep checks and for the final corner fill.
    byte[] bits = (byte[]) placement.bits;
    int col = 0;
    int pos = 0;
    // Placement starts at row 4, column 0 and proceeds in diagonal strips; every codeword placed
    // advances pos by one.
    int row = 4;
    int rowMinusTwo;
    int rowStride;
    do {
      // the four corner cases
      if (row == numRows && col == 0) {
        // Triggered when a strip start reaches row numRows at column 0; eight cells along the
        // bottom row and the right column take codeword pos.
        int lastRow = numRows - 1;
        placement.placeModule(lastRow, 0, pos, 1);
        placement.placeModule(lastRow, 1, pos, 2);
        placement.placeModule(lastRow, 2, pos, 3);
        placement.placeModule(0, numColumns - 2, pos, 4);
        int lastColumn = numColumns - 1;
        placement.placeModule(0, lastColumn, pos, 5);
        placement.placeModule(1, lastColumn, pos, 6);
        placement.placeModule(2, lastColumn, pos, 7);
        placement.placeModule(3, lastColumn, pos, 8);
        pos++;
      }
      rowMinusTwo = numRows - 2;
      // Only for widths not a multiple of 4, met when a strip starts two rows above the bottom at
      // column 0.
      if (row == rowMinusTwo && col == 0 && numColumns % 4 != 0) {
        placement.placeModule(numRows - 3, 0, pos, 1);
        placement.placeModule(rowMinusTwo, 0, pos, 2);
        placement.placeModule(numRows - 1, 0, pos, 3);
        placement.placeModule(0, numColumns - 4, pos, 4);
        placement.placeModule(0, numColumns - 3, pos, 5);
        placement.placeModule(0, numColumns - 2, pos, 6);
        int lastColumn = numColumns - 1;
        placement.placeModule(0, lastColumn, pos, 7);
        placement.placeModule(1, lastColumn, pos, 8);
        pos++;
      }
      if (row == rowMinusTwo && col == 0 && numColumns % 8 == 4) {
        placement.placeModule(numRows - 3, 0, pos, 1);
        placement.placeModule(rowMinusTwo, 0, pos, 2);
        placement.placeModule(numRows - 1, 0, pos, 3);
        placement.placeModule(0, numColumns - 2, pos, 4);
        int lastColumn = numColumns - 1;
        placement.placeModule(0, lastColumn, pos, 5);
        placement.placeModule(1, lastColumn, pos, 6);
        placement.placeModule(2, lastColumn, pos, 7);
        placement.placeModule(3, lastColumn, pos, 8);
        pos++;
      }
      // Only for widths divisible by 8, met once the strip start has run four rows past the bottom
      // at column 2.
      if (row == numRows + 4 && col == 2 && numColumns % 8 == 0) {
        int nextPos = pos + 1;
        int lastRow = numRows - 1;
        placement.placeModule(lastRow, 0, pos, 1);
        int lastColumn = numColumns - 1;
        placement.placeModule(lastRow, lastColumn, pos, 2);
        int thirdLastColumn = numColumns - 3;
        placement.placeModule(0, thirdLastColumn, pos, 3);
        int secondLastColumn = numColumns - 2;
        placement.placeModule(0, secondLastColumn, pos, 4);
        placement.placeModule(0, lastColumn, pos, 5);
        placement.placeModule(1, thirdLastColumn, pos, 6);
        placement.placeModule(1, secondLastColumn, pos, 7);
        placement.placeModule(1, lastColumn, pos, 8);
        pos = nextPos;
      }
      // sweep upward diagonally
      while (true) {
        // rowStride is assigned on this loop's first pass, which always runs, and is reused by the
        // downward sweep, the corner fill and step 4.
        rowStride = placement.columns;
        if (row < numRows && col >= 0 && bits[row * rowStride + col] < 0) {
          placement.placeUtah(row, col, pos);
          pos++;
        }
        // Steps up-right two rows and two columns at a time; cells outside the grid are skipped,
        // and the sweep ends only when the next step would leave the top or right edge.
        int nextRow = row - 2;
        int nextCol = col + 2;
        if (nextRow < 0 || nextCol >= numColumns) {
          break;
        }
        row = nextRow;
        col = nextCol;
      }
      // Moves from the end of the upward strip to the start of the downward one: one row up, five
      // columns right.
      row--;
      col += 5;
      // sweep downward diagonally
      while (true) {
        if (row >= 0 && col < numColumns && bits[row * rowStride + col] < 0) {
          placement.placeUtah(row, col, pos);
          pos++;
        }
        int nextRow = row + 2;
        int nextCol = col - 2;
        if (nextRow >= numRows || nextCol < 0) {
          break;
        }
        row = nextRow;
        col = nextCol;
      }
      // Moves to the start of the next upward strip: five rows down, one column left. The outer
      // loop stops once both row and column are past the grid.
      row += 5;
      col--;
    } while (row < numRows || col < numColumns);
    // fill the untouched lower right corner
    int lastColumn = numColumns - 1;
    int lastRow = numRows - 1;
    // If the sweeps left the bottom-right cell empty, it and the cell at row numRows-2, column
    // numColumns-2 are set to 1. numColumns changes here, which is why step 4 recomputes the width
    // from symbolInfo.
    if (bits[lastRow * rowStride + lastColumn] < 0) {
      byte set = (byte) 1;
      bits[lastRow * rowStride + lastColumn] = set;
      numColumns -= 2;
      bits[rowMinusTwo * rowStride + numColumns] = set;
    }

    // 4. step: low-level encoding
    int symbolWidth = symbolInfo.horizontalRegions() * regionWidth;
    int symbolHeight = symbolInfo.verticalRegions() * regionHeight;
    // Each region gains two columns and two rows for its borders, so a single 8 by 8 region
    // becomes 10 by 10.
    BitGrid encodingResult =
        new BitGrid(
            symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1),
            symbolInfo.verticalRegions() * regionHeight + (symbolInfo.verticalRegions() << 1),
            2);
    int matrixY = 0;
    // y walks symbol rows while matrixY walks output rows, gaining one extra row at each region's
    // top and one at its bottom.
    for (int y = 0; y < symbolHeight; y++) {
      int regionRow = y % regionHeight;
      // top alignment pattern
      if (regionRow == 0) {
        int matrixX = 0;
        for (int x = 0; x < symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1); x++) {
          // Top border alternates, dark at even x.
          encodingResult.set(matrixX, matrixY, x % 2 == 0);
          matrixX++;
        }
        matrixY++;
      }
      int matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        int regionColumn = x % regionWidth;
        // left alignment pattern
        if (regionColumn == 0) {
          // Left border is solid dark.
          encodingResult.set(matrixX, matrixY, true);
          matrixX++;
        }
        encodingResult.set(matrixX, matrixY, bits[y * rowStride + x] == 1);
        int nextX = matrixX + 1;
        // right alignment pattern
        if (regionColumn == regionWidth - 1) {
          // Right border is dark on even symbol rows.
          encodingResult.set(nextX, matrixY, y % 2 == 0);
          matrixX += 2;
        } else {
          matrixX = nextX;
        }
      }
      int nextY = matrixY + 1;
      // bottom alignment pattern
      if (regionRow == regionHeight - 1) {
        int fillX = 0;
        for (int x = 0; x < symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1); x++) {
          // Bottom border is solid dark and written at nextY, so matrixY moves past both the data
          // row and the border.
          encodingResult.set(fillX, nextY, true);
          fillX++;
        }
        matrixY += 2;
      } else {
        matrixY = nextY;
      }
    }

    // 5. step: quite zone production and emit results
    int inputWidth = encodingResult.width;
    int inputHeight = encodingResult.height;
    int outputWidth = Math.max(200, inputWidth);
    int outputHeight = Math.max(200, inputHeight);
    // Scale factor that fits the symbol into the output; a 12 by 12 symbol gives 200/12 = 16,
    // covering 192 cells with 4 cells of padding on each side.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    int leftPadding = (outputWidth - inputWidth * multiple) / 2;
    int topPadding = (outputHeight - inputHeight * multiple) / 2;
    BitMatrix output;
    // When either side exceeds 200, the output takes the symbol's exact size with no padding, and
    // multiple works out to 1.
    if (200 >= inputHeight && 200 >= inputWidth) {
      output = new BitMatrix(200, 200);
    } else {
      output = new BitMatrix(inputWidth, inputHeight);
      leftPadding = 0;
      topPadding = 0;
    }
    int[] outputBits = output.bits;
    int bitCount = outputBits.length;
    // Clears every word so that only the dark modules set below are on.
    for (int i = 0; i < bitCount; i++) {
      outputBits[i] = 0;
    }
    int inputY = 0;
    while (inputY < inputHeight) {
      int outputX = leftPadding;
      int inputX = 0;
      while (inputX < inputWidth) {
        if (encodingResult.get(inputX, inputY) == 1) {
          // topPadding serves as the output y cursor here, advancing by multiple for each input
          // row.
          output.setRegion(outputX, topPadding, multiple, multiple);
        }
        inputX++;
        outputX += multiple;
      }
      inputY++;
      topPadding += multiple;
    }
    return output;
  }

  public void logDebug(String message) {
    // Debug is priority 3, so this depends on the tag being enabled at that level.
    if (isLoggable(3)) {

      Log.d("FirebaseCrashlytics", message, null);
    }
  }

  @Override
  public int writeTo(ProtoWritable writable, int tag, Object destinationStream, int numberOfBytesRead)
      throws IOException {
    // The stream argument must be an OutputStream; the method returns 0 whenever write completes.
    writable.write((OutputStream) destinationStream, tag);
    return 0;
  }

  public void logWarning(String message, Exception ex) {
    // Warning is priority 5, at or above 4, so isLoggable always lets it through along with ex.
    if (isLoggable(5)) {

      Log.w("FirebaseCrashlytics", message, ex);
    }
  }
}
