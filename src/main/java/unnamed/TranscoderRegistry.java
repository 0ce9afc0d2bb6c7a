/*
 * Holds an ordered list of transcode entries and answers two queries, both synchronized on the
 * registry. findTranscoder returns a no-op when the source type is already the target type,
 * otherwise the first entry that matches, and throws when none does. findTranscodeTypes lists
 * every distinct target class reachable in one step.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Contains information about known transcode paths for various source and target classes.
 */
public final class TranscoderRegistry {

  public final ArrayList entries;

  public TranscoderRegistry() {
    this.entries = new ArrayList<>();
  }

  /**
   * A null array yields an empty registry, and elements that are not JSON objects are skipped.
   */
  public TranscoderRegistry(JSONArray transcoderFactoryEntries) {
    ArrayList entries = new ArrayList<>();
    if (transcoderFactoryEntries != null) {
      for (int i = 0; i < transcoderFactoryEntries.length(); i++) {
        JSONObject entry = transcoderFactoryEntries.optJSONObject(i);
        if (entry != null) {
          entries.add(new PriceInfo(entry));
        }
      }
    }
    
    this.entries = entries;
  }

  public synchronized BufferConverter findTranscoder(Class srcClass, Class dstClass) {
    // Assignable types need no conversion, so the shared no-op is returned without scanning the
    // entries.
    if (dstClass.isAssignableFrom(srcClass)) {
      return TranscodeNoOp.INSTANCE;
    }
    // The first entry that matches wins, so the order of the list decides between overlapping
    // entries.
    for (int i = 0, size = entries.size(); i < size; i++) {
      TranscoderEntry entry = (TranscoderEntry) entries.get(i);
      if (entry.fromClass.isAssignableFrom(srcClass) && dstClass.isAssignableFrom(entry.toClass)) {
        return entry.transcoder;
      }
    }

    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + srcClass + " to " + dstClass);
  }

  public synchronized ArrayList findTranscodeTypes(Class bitmapClass, Class classes) {
    ArrayList path = new ArrayList();
    // When no conversion is needed, the result is a one-element list holding the requested class
    // itself.
    if (classes.isAssignableFrom(bitmapClass)) {
      path.add(classes);
      return path;
    }
    for (int i = 0, size = entries.size(); i < size; i++) {
      TranscoderEntry entry = (TranscoderEntry) entries.get(i);
      if (entry.fromClass.isAssignableFrom(bitmapClass) && classes.isAssignableFrom(entry.toClass)) {
        // Duplicates are dropped while the first-seen order of target classes is kept; an empty
        // list means no route exists.
        if (!path.contains(entry.toClass)) {
          path.add(entry.toClass);
        }
      }
    }
    return path;
  }
}
