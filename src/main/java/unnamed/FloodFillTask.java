/*
 * Runs a tolerance-based scanline flood fill over a DrawingView's bitmap on an AsyncTask and
 * records the result as an undo step. onPreExecute shows a non-cancelable progress dialog.
 * doInBackground clears connected pixels that match the color in enabled to transparent and
 * collects their points. onPostExecute dismisses the dialog, redraws the view and clears
 * owner.processing. Mode 0 fills from owner.snapshotBitmap into editBitmap and may overwrite the
 * last step's points, while other modes snapshot editBitmap first and add a step each run. History
 * lives in six parallel owner lists indexed together, with owner.historyIndex marking the current
 * step.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Vector;

public final class FloodFillTask extends AsyncTask<Void, Void, Bitmap> {
	
		public final DrawingView owner;
		/**
		 * The color the fill matches against; Color.TRANSPARENT makes doInBackground return
		 * without touching the bitmap or the history.
		 */
		public final int enabled;
		/**
		 * Holds the points cleared by the latest run, and a copy of it is stored in the new or
		 * replaced pointLists entry.
		 */
		public Vector<Point> selected;
		/**
		 * Mode 0 selects the snapshot-based fill, and any other value selects the fill that
		 * snapshots editBitmap first.
		 */
		public final int mode;

		public FloodFillTask(DrawingView owner, int enabled, int mode) {
			super();
			this.mode = mode;
			this.owner = owner;
			this.enabled = enabled;
		}

		/**
		 * Runs on the background thread and edits owner's bitmaps and history lists directly; both
		 * branches return null.
		 */
		@Override
		protected Bitmap doInBackground(Void... params) {
			switch (mode) {
				default: {
					if (enabled != Color.TRANSPARENT) {
						selected = new Vector<Point>();
						DrawingView owner = this.owner;
						Bitmap bitmap		= owner.editBitmap;
						ArrayList<Boolean> stateFlags  = owner.stateFlags;
						ArrayList<Vector<Point>> pointLists = owner.pointLists;
						ArrayList<Boolean> pathFlags  = owner.pathFlags;
						ArrayList<Integer> toolModes  = owner.toolModes;
						ArrayList<Integer> strokeWidths  = owner.strokeWidths;
						ArrayList<Path> paths  = owner.paths;
						// Keep a copy of the bitmap before filling
						owner.snapshotBitmap = bitmap.copy(bitmap.getConfig(), true);
						bitmap = owner.editBitmap;
						Point point = owner.touchPoint;
						// This is a copy because the left walk decrements pt.x on the queued
						// object, which would otherwise move owner.touchPoint.
						point = new Point(point.x, point.y);
						int targetColor = enabled;
						if (targetColor != Color.TRANSPARENT) {
							int bitmapWidth = owner.bitmapWidth;
							int bitmapHeight = owner.bitmapHeight;
							// pixels holds the bitmap row by row with stride bitmapWidth, as
							// getPixels fills it, and DrawingView.pixelIndex turns (x, y) and that
							// width into an index into it.
							int[] pixels = new int[bitmapWidth * bitmapHeight];
							bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
							// Scanline flood fill: matching pixels are cleared and their points collected
							LinkedList<Point> queue = new LinkedList<Point>();
							queue.add(point);
							// The loop ends because each cleared pixel becomes TRANSPARENT and
							// colorsMatch rejects transparent pixels, so a cleared pixel is never
							// cleared or queued again.
							while (queue.size() > 0) {
								Point pt = queue.poll();
								// A point can be queued more than once before it is cleared, and
								// this re-check skips the copies whose pixel is already
								// transparent.
								if(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)], targetColor)){
									// The right walk starts one column right of the seed, since
									// the left walk handles the seed column itself.
									Point wn = new Point(pt.x + 1, pt.y);
									// Walks left, clearing matching pixels and queuing matching
									// neighbours above and below, and stops at the first non-match
									// or before reaching column 0.
									while((pt.x > 0)&&(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(pt.x, pt.y));
										if(pt.y > 0){
											if(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y - 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(pt.x, pt.y - 1));
											}
										}
										if(pt.y < owner.bitmapHeight - 1){
											if(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y + 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(pt.x, pt.y + 1));
											}
										}
										pt.x--;
									}
									// Handles the pixel the left walk stopped on, such as column
									// 0, clearing it when it matches and its row lies between 1
									// and bitmapHeight - 1.
									if((pt.y > 0)&&(pt.y < owner.bitmapHeight)&&(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(pt.x, pt.y));
									}
									// Mirrors the left walk to the right and stops before column
									// bitmapWidth - 1, whose pixel the check below handles the
									// same way.
									while((wn.x < owner.bitmapWidth - 1)&&(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(wn.x, wn.y));
										if(wn.y > 0){
											if(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y - 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(wn.x, wn.y - 1));
											}
										}
										if(wn.y < owner.bitmapHeight - 1){
											if(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y + 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(wn.x, wn.y + 1));
											}
										}
										wn.x++;
									}
									if((wn.y > 0)&&(wn.y < owner.bitmapHeight)&&(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(wn.x, wn.y));
									}
								}
							}
							// Writes the result back into the bitmap read above, which is
							// owner.editBitmap.
							bitmap.setPixels(pixels, 0, owner.bitmapWidth, 0, 0, owner.bitmapWidth, owner.bitmapHeight);
						}
						// Inserts the fill as step historyIndex + 1 in all six lists at once so
						// their indices stay aligned. Example: with index 2 and 5 entries, the
						// step goes in at 3, giving 6 entries and index 3.
						paths.add(owner.historyIndex + 1, new Path());
						strokeWidths.add(owner.historyIndex + 1, Integer.valueOf(owner.strokeWidth));
						toolModes.add(owner.historyIndex + 1, Integer.valueOf(owner.toolMode));
						pathFlags.add(owner.historyIndex + 1, Boolean.FALSE);
						pointLists.add(owner.historyIndex + 1, new Vector<Point>(selected));
						stateFlags.add(owner.historyIndex + 1, Boolean.valueOf(owner.stateFlag));
						owner.historyIndex++;
						// Does the same trimming as trimHistory, inline: every entry after the new
						// step is dropped, so redo steps are lost. In the example, entries 4 and 5
						// go, leaving 4.
						int size = paths.size();
						int i = owner.historyIndex + 1;
						while (size > i) {
							paths.remove(i);
							strokeWidths.remove(i);
							toolModes.remove(i);
							pathFlags.remove(i);
							pointLists.remove(i);
							stateFlags.remove(i);
							size = paths.size();
						}
						// The undo count is the number of steps up to the current one, and the
						// redo count is what remains after it, which is 0 after the trim.
						if(owner.undoRedoListener != null){
							owner.undoRedoListener.onUndoCount(owner.historyIndex + 1, true);
							owner.undoRedoListener.onRedoCount(toolModes.size() - (owner.historyIndex + 1), false);
						}
						if(owner.statusListener != null){
							owner.statusListener.onStatusChanged(DrawingView.status);
						}
						// Only this branch sets edited; mode 0 leaves it as it was.
						owner.edited = true;
					}
					return null;
				}
				// Reads owner.snapshotBitmap, which this branch never creates, so repeated fills
				// all start from the same pixels rather than from the previous fill's result.
				case 0: {
					if (enabled != Color.TRANSPARENT) {
						selected = new Vector<Point>();
						DrawingView owner = this.owner;
						Point touchPoint = owner.touchPoint;
						boolean stateFlag = owner.stateFlag;
						ArrayList<Boolean> stateFlags  = owner.stateFlags;
						ArrayList<Boolean> pathFlags  = owner.pathFlags;
						ArrayList<Integer> strokeWidths  = owner.strokeWidths;
						ArrayList<Path> paths  = owner.paths;
						ArrayList<Vector<Point>> pointLists = owner.pointLists;
						int toolMode = owner.toolMode;
						ArrayList<Integer> toolModes  = owner.toolModes;
						Point point = new Point(touchPoint.x, touchPoint.y);
						int targetColor = enabled;
						if (targetColor != Color.TRANSPARENT) {
							int bitmapWidth = owner.bitmapWidth;
							int bitmapHeight = owner.bitmapHeight;
							int[] pixels = new int[bitmapWidth * bitmapHeight];
							// Fill is computed on the snapshot and written into the edited bitmap
							owner.snapshotBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
							LinkedList<Point> queue = new LinkedList<Point>();
							queue.add(point);
							while (queue.size() > 0) {
								Point pt = queue.poll();
								if(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)], targetColor)){
									Point wn = new Point(pt.x + 1, pt.y);
									while((pt.x > 0)&&(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(pt.x, pt.y));
										if(pt.y > 0){
											if(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y - 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(pt.x, pt.y - 1));
											}
										}
										if(pt.y < owner.bitmapHeight - 1){
											if(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y + 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(pt.x, pt.y + 1));
											}
										}
										pt.x--;
									}
									if((pt.y > 0)&&(pt.y < owner.bitmapHeight)&&(colorsMatch(pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(pt.x, pt.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(pt.x, pt.y));
									}
									while((wn.x < owner.bitmapWidth - 1)&&(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(wn.x, wn.y));
										if(wn.y > 0){
											if(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y - 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(wn.x, wn.y - 1));
											}
										}
										if(wn.y < owner.bitmapHeight - 1){
											if(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y + 1, owner.bitmapWidth)], targetColor)){
												queue.add(new Point(wn.x, wn.y + 1));
											}
										}
										wn.x++;
									}
									if((wn.y > 0)&&(wn.y < owner.bitmapHeight)&&(colorsMatch(pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)], targetColor))){
										pixels[DrawingView.pixelIndex(wn.x, wn.y, owner.bitmapWidth)] = Color.TRANSPARENT;
										selected.add(new Point(wn.x, wn.y));
									}
								}
							}
							owner.editBitmap.setPixels(pixels, 0, owner.bitmapWidth, 0, 0, owner.bitmapWidth, owner.bitmapHeight);
						}
						// A negative historyIndex means there is no current step to merge with, so
						// the fill is added as a new step (for example, -1 inserts at 0).
						if(owner.historyIndex < 0){
							paths.add(owner.historyIndex + 1, new Path());
							strokeWidths.add(owner.historyIndex + 1, Integer.valueOf(owner.strokeWidth));
							toolModes.add(owner.historyIndex + 1, Integer.valueOf(toolMode));
							pathFlags.add(owner.historyIndex + 1, Boolean.FALSE);
							pointLists.add(owner.historyIndex + 1, new Vector<Point>(selected));
							stateFlags.add(owner.historyIndex + 1, Boolean.valueOf(stateFlag));
							owner.historyIndex++;
							trimHistory();
						}else{
							// historyIndex == size - 1 means no redo steps exist, and only then,
							// with a matching tool, is the last step overwritten instead of a new
							// one being inserted.
							if((toolModes.get(owner.historyIndex).intValue() == toolMode)&&(owner.historyIndex == toolModes.size() - 1)){
								// Same tool as the last step: the fill redone from the snapshot replaces its points
								pointLists.set(owner.historyIndex, new Vector<Point>(selected));
							}else{
								paths.add(owner.historyIndex + 1, new Path());
								strokeWidths.add(owner.historyIndex + 1, Integer.valueOf(owner.strokeWidth));
								toolModes.add(owner.historyIndex + 1, Integer.valueOf(toolMode));
								pathFlags.add(owner.historyIndex + 1, Boolean.FALSE);
								pointLists.add(owner.historyIndex + 1, new Vector<Point>(selected));
								stateFlags.add(owner.historyIndex + 1, Boolean.valueOf(stateFlag));
								owner.historyIndex++;
								trimHistory();
							}
						}
					}
					return null;
				}
			}
}

		/**
		 * Runs on the UI thread after doInBackground, and invalidate redraws the filled bitmap.
		 * The default mode also nulls owner.progressDialog, while mode 0 leaves the dismissed
		 * dialog in it.
		 */
		@Override
		protected void onPostExecute(Bitmap result) {
			switch (mode) {
				default:
					owner.progressDialog.dismiss();
					owner.progressDialog = null;
					owner.invalidate();
					owner.processing = false;
					return;
				case 0:
					owner.progressDialog.dismiss();
					owner.invalidate();
					owner.processing = false;
					return;
			}
		}

		/**
		 * Runs on the UI thread before the fill, and the dialog cannot be cancelled, so it stays
		 * until onPostExecute dismisses it. The two modes differ only in the message text.
		 */
		@Override
		protected void onPreExecute() {
			switch (mode) {
				default: {
					super.onPreExecute();
					DrawingView owner = this.owner;
					Context context = owner.getContext();
					owner.progressDialog = new ProgressDialog(context);
					owner.progressDialog.setMessage("processing");
					owner.progressDialog.setCancelable(false);
					owner.progressDialog.show();
					return;
				}
				case 0: {
					super.onPreExecute();
					DrawingView owner = this.owner;
					Context context = owner.getContext();
					owner.progressDialog = new ProgressDialog(context);
					owner.progressDialog.setMessage("processing...");
					owner.progressDialog.setCancelable(false);
					owner.progressDialog.show();
					return;
				}
			}
		}

		/**
		 * Removes every entry after historyIndex from all six lists, then reports to
		 * undoRedoListener, when one is set, an undo count of historyIndex + 1 and a redo count
		 * that is 0 after the trim.
		 */
		public void trimHistory() {
			int size = owner.paths.size();
			int i = owner.historyIndex + 1;
			while (size > i) {
				owner.paths.remove(i);
				owner.strokeWidths.remove(i);
				owner.toolModes.remove(i);
				owner.pathFlags.remove(i);
				owner.pointLists.remove(i);
				owner.stateFlags.remove(i);
				size = owner.paths.size();
			}
			if(owner.undoRedoListener != null){
				owner.undoRedoListener.onUndoCount(owner.historyIndex + 1, true);
				owner.undoRedoListener.onRedoCount(owner.toolModes.size() - (owner.historyIndex + 1), false);
			}
		}

		/**
		 * c1 is the pixel and c2 is the target. A transparent color on either side never matches.
		 * Otherwise a match needs equal colors, or red, green and blue each within
		 * owner.tolerance, with alpha not compared in that test. Example: with tolerance 10 and
		 * target RGB (128,128,128), pixel (135,120,128) differs by 7, 8 and 0, so it matches.
		 */
		public final boolean colorsMatch(int c1, int c2) {
			switch (mode) {
				default:
					if(c2 != Color.TRANSPARENT){
						if(c1 == Color.TRANSPARENT){
							return false;
						}
						if(c2 != c1){
							if ((Math.abs(Color.red(c1) - Color.red(c2)) <= owner.tolerance) && (Math.abs(Color.green(c1) - Color.green(c2)) <= owner.tolerance) && (Math.abs(Color.blue(c1) - Color.blue(c2)) <= owner.tolerance)){
								return true;
							}
							return false;
						}
						return true;
					}
					return false;
				case 0:
					if(c2 != Color.TRANSPARENT){
						if(c1 == Color.TRANSPARENT){
							return false;
						}
						if(c2 != c1){
							if ((Math.abs(Color.red(c1) - Color.red(c2)) <= owner.tolerance) && (Math.abs(Color.green(c1) - Color.green(c2)) <= owner.tolerance) && (Math.abs(Color.blue(c1) - Color.blue(c2)) <= owner.tolerance)){
								return true;
							}
							return false;
						}
						return true;
					}
					return false;
			}
		}
}
