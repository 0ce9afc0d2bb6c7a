/*
 * Serves two roles around one int field, mLevel. As a logger, it wraps android.util.Log, drops
 * messages whose priority is below mLevel, and offers a lazily created shared instance at level 3.
 * As a parser, readColorStops reads numbers from a JsonReader and treats mLevel as the count of
 * color stops, overwriting it when it is -1 or when the input is a single color. It then merges
 * color and opacity stops into one ColorStops result, so calling it changes which log calls that
 * instance emits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class WorkLogger implements ConfigProvider, LoggerApi {
    public static WorkLogger sLogger;
    /**
     * Minimum log priority for the logging methods, and the color-stop count in readColorStops.
     */
    public int mLevel;

    public WorkLogger() {
    }

    public WorkLogger(int i) {
        this.mLevel = i;
    }

    public WorkLogger(int i, int defaultLevelId) {
        // The first check asks that i use only the lowest bit, so 0 or 1; the second asks that
        // defaultLevelId's lowest bit equals i. For example, i 1 with defaultLevelId 3 satisfies
        // both and stores 3.
        Checks.checkArgument((i & 1) == i, "Generator ID %d contains more than %d reserved bits", i, 1);
        Checks.checkArgument((defaultLevelId & 1) == i, "Cannot supply target ID from different generator ID");
        this.mLevel = defaultLevelId;
    }

    public static synchronized WorkLogger getLogger() {
        WorkLogger worksDb;
        synchronized (WorkLogger.class) {
            if (sLogger == null) {
                // Level 3 equals Log.DEBUG, so debug, info, warning and error all pass their
                // thresholds.
                sLogger = new WorkLogger(3);
            }
            worksDb = sLogger;
        }
        return worksDb;
    }


    public static String createTag(String str) {
        int length = str.length();
        // The result is at most 23 characters, "WM-" plus 20, which matches the builder capacity.
        // For example, "Processor" gives "WM-Processor", while a longer name keeps only its first
        // 20 characters.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }


    public final void debug(String str, String str2, Throwable... thArr) {
        // The thresholds 3, 4, 5 and 6 in debug, info, warning and error match Log.DEBUG, INFO,
        // WARN and ERROR, so a message is logged when mLevel is at or below its priority. Only the
        // first throwable is passed on; any others are ignored.
        if (this.mLevel <= 3) {
            if (thArr.length < 1) {
                Log.d(str, str2);
                return;
            }
            Log.d(str, str2, thArr[0]);
        }
    }


    public final void error(String str, String str2, Throwable... thArr) {
        if (this.mLevel <= 6) {
            if (thArr.length < 1) {
                Log.e(str, str2);
                return;
            }
            Log.e(str, str2, thArr[0]);
        }
    }


    @Override
    public int getConfigValue(Context context, String key, boolean intValue) {
        return 0;
    }


    @Override
    public int getLevel(Context context, String str) {
        return this.mLevel;
    }


    public final void info(String str, String str2, Throwable... thArr) {
        if (this.mLevel <= 4) {
            if (thArr.length < 1) {
                Log.i(str, str2);
                return;
            }
            Log.i(str, str2, thArr[0]);
        }
    }

    public final void warning(String str, String str2, Throwable... thArr) {
        if (this.mLevel <= 5) {
            if (thArr.length < 1) {
                Log.w(str, str2);
                return;
            }
            Log.w(str, str2, thArr[0]);
        }
    }

    @Override
    public Object readColorStops(JsonReader jsonReader, float sc) {
        ArrayList<Float> list = new ArrayList<>();
        // Token 1 marks the start of an array.
        boolean isArray = jsonReader.peek() == 1;
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            list.add(Float.valueOf((float) jsonReader.nextDouble()));
        }

        // A single color given as four values starting with 1 becomes a two-stop gradient of that
        // color: [1, 0.2, 0.4, 0.6] turns into [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6], and the count
        // is set to 2.
        if (list.size() == 4 && ((Float) list.get(0)).floatValue() == 1.0f) {
            list.set(0, 0f);
            list.add(Float.valueOf(1f));
            list.add((Float) list.get(1));
            list.add((Float) list.get(2));
            list.add((Float) list.get(3));
            this.mLevel = 2;
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // Only -1 makes the count come from the data, e.g. 9 values give 2 stops. Any other preset
        // count times 4 must not exceed the number of values read, or the reads below run past the
        // list.
        if (this.mLevel == -1) {
            this.mLevel = list.size() / 4;
        }
        int colorCount = this.mLevel;
        float[] colorStopPositions = new float[colorCount];
        int[] colorStopColors = new int[colorCount];
        // red and green carry over between iterations until the blue value, the fourth of the
        // group, completes the color.
        int red = 0;
        int green = 0;

        // Each color stop is four values: position, red, green, blue.
        for (int i = 0; i < this.mLevel * 4; i++) {
            int colorIndex = i / 4;
            float c = ((Float) list.get(i)).floatValue();
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        float prevPos = colorStopPositions[colorIndex - 1];
                        float pos = (float) c;
                        // A position not above the previous one is replaced by its own value plus
                        // 0.01, e.g. 0.5 after 0.5 becomes 0.51.
                        if (prevPos >= pos) {
                            colorStopPositions[colorIndex] = pos + 0.01f;
                        } else {
                            colorStopPositions[colorIndex] = (float) c;
                        }
                    } else {
                        colorStopPositions[colorIndex] = (float) c;
                    }
                    break;
                case 1:
                    // Components run from 0 to 1 and are truncated after scaling, so 0.5 gives
                    // 127; alpha is always 255 here.
                    red = (int) (c * 255.0);
                    break;
                case 2:
                    green = (int) (c * 255.0);
                    break;
                case 3:
                    colorStopColors[colorIndex] = Color.argb(255, red, green, (int) (255.0 * c));
                    break;
            }
        }
        ColorStops colorStops = new ColorStops(colorStopPositions, colorStopColors);
        // Without trailing values there are no opacity stops, and the color stops are returned as
        // read.
        if (list.size() <= this.mLevel * 4) {
            return colorStops;
        }
        // The remaining values are pairs of opacity position and opacity.
        int offsetCount = (list.size() - (this.mLevel * 4)) / 2;
        float[] offsetMerged = new float[offsetCount];
        float[] alphaOffsetMerged = new float[offsetCount];
        int offsetListIndex = 0;
        for (int alphaIndex = this.mLevel * 4; alphaIndex < list.size(); alphaIndex++) {
            if (alphaIndex % 2 == 0) {
                offsetMerged[offsetListIndex] = ((Float) list.get(alphaIndex)).floatValue();
            } else {
                alphaOffsetMerged[offsetListIndex] = ((Float) list.get(alphaIndex)).floatValue();
                offsetListIndex++;
            }
        }

        float[] positions = colorStops.positions;
        if (positions.length == 0) {
            positions = offsetMerged;
        } else if (offsetCount != 0) {
            // Merge both sorted position lists, keeping equal positions once.
            float[] mergedPositions = new float[(positions.length + offsetCount)];
            int positionIndex = 0;
            int offsetIndex = 0;
            int mergedCount = 0;
            // NaN marks an exhausted list, and the isNaN tests then pick the other list. Color
            // stops [0, 1] and opacity stops [0, 0.5, 1] give [0, 0.5, 1, NaN, NaN] with two
            // duplicates, which is trimmed to [0, 0.5, 1].
            for (int i = 0; i < mergedPositions.length; i++) {
                float a = positionIndex < positions.length ? positions[positionIndex] : Float.NaN;
                float b = offsetIndex < offsetCount ? offsetMerged[offsetIndex] : Float.NaN;
                if (Float.isNaN(b) || a < b) {
                    mergedPositions[i] = a;
                    positionIndex++;
                } else if (Float.isNaN(a) || b < a) {
                    mergedPositions[i] = b;
                    offsetIndex++;
                } else {
                    mergedPositions[i] = a;
                    positionIndex++;
                    offsetIndex++;
                    mergedCount++;
                }
            }
            positions = mergedCount == 0 ? mergedPositions : Arrays.copyOf(mergedPositions, mergedPositions.length - mergedCount);
        }
        int positionCount = positions.length;
        int[] mergedColors = new int[positionCount];
        for (int i = 0; i < positionCount; i++) {
            float position = positions[i];
            // Both searches assume ascending positions; a negative result means the position is
            // not in that list.
            int colorIndex = Arrays.binarySearch(colorStopPositions, position);
            int alphaIndex = Arrays.binarySearch(offsetMerged, position);

            // A position that is a color stop takes that color, unless it is also an opacity stop
            // past the first; that case goes to the else branch below.
            if (colorIndex >= 0 && alphaIndex <= 0) {
                int color = colorStopColors[colorIndex];
                int argb;
                opacityLookup:
                {
                    // With fewer than two opacity stops, or at or before the first one, the first
                    // stop's opacity is used. Otherwise the scan finds the first stop at or past
                    // the position, or the last stop, and interpolates with fraction (position -
                    // prevStop) / (stop - prevStop); 0.5 between stops 0 and 1 gives 0.5.
                    if (offsetCount >= 2 && !(position <= offsetMerged[0])) {
                        for (int j = 1; j < offsetCount; j++) {
                            float stop = offsetMerged[j];
                            if (stop < position && j != offsetCount - 1) {
                                continue;
                            }
                            float opacity;
                            if (stop <= position) {
                                opacity = alphaOffsetMerged[j];
                            } else {
                                float prevStop = offsetMerged[j - 1];
                                opacity = Interpolation.lerp(alphaOffsetMerged[j - 1], alphaOffsetMerged[j],
                                        (position - prevStop) / (stop - prevStop));
                            }
                            argb = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                            break opacityLookup;
                        }
                        throw new IllegalArgumentException("Unreachable code.");
                    }
                    argb = Color.argb((int) (alphaOffsetMerged[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                }
                mergedColors[i] = argb;
            } else {
                int alphaIndex3 = alphaIndex;

                // A missing opacity position uses its insertion point, the index of the next
                // opacity stop.
                if (alphaIndex3 < 0) {
                    alphaIndex3 = -(alphaIndex3 + 1);
                }
                float opacity = alphaOffsetMerged[alphaIndex3];
                int argb;
                colorLookup:
                {
                    // The color is interpolated per channel between the surrounding color stops,
                    // with the looked-up opacity as alpha: red at 0 and blue at 1 give 127 red and
                    // 127 blue at 0.5. With fewer than two color stops, or at the first color
                    // stop, the first color is used unchanged, with its alpha of 255.
                    if (colorCount >= 2 && position != colorStopPositions[0]) {
                        for (int j = 1; j < colorCount; j++) {
                            float stop = colorStopPositions[j];
                            if (stop < position && j != colorCount - 1) {
                                continue;
                            }
                            float prevStop = colorStopPositions[j - 1];
                            float fraction = (position - prevStop) / (stop - prevStop);
                            int endColor = colorStopColors[j];
                            int startColor = colorStopColors[j - 1];
                            int startRed = Color.red(startColor);
                            int endRed = Color.red(endColor);
                            int startGreen = Color.green(startColor);
                            int endGreen = Color.green(endColor);
                            int startBlue = Color.blue(startColor);
                            argb = Color.argb((int) (opacity * 255.0f), (int) ((endRed - startRed) * fraction + startRed),
                                    (int) ((endGreen - startGreen) * fraction + startGreen),
                                    (int) (fraction * (Color.blue(endColor) - startBlue) + startBlue));
                            break colorLookup;
                        }
                        throw new IllegalArgumentException("Unreachable code.");
                    }
                    argb = colorStopColors[0];
                }
                mergedColors[i] = argb;
            }
        }

        return new ColorStops(positions, mergedColors);
    }


}
