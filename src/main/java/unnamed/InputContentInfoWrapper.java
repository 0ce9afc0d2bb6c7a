/*
 * Adapts the platform InputContentInfo to ContentInfoImpl, forwarding each getter and the
 * permission request to the wrapped object. It can either wrap an existing instance or build a new
 * one from a content URI, a description and a link URI.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoImpl {
  public final InputContentInfo contentInfo;

  /**
   * The argument must be an InputContentInfo; any other type makes the cast throw
   * ClassCastException.
   */
  public InputContentInfoWrapper(Object inputContentInfo) {
    this.contentInfo = (InputContentInfo) (inputContentInfo);
  }

  public InputContentInfoWrapper(
      Uri contentUri, ClipDescription description, Uri linkUri) {

    this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
  }

  @Override
  public Uri getContentUri() {
    return this.contentInfo.getContentUri();
  }

  @Override
  public void requestPermission() {
    this.contentInfo.requestPermission();
  }

  @Override
  public Uri getLinkUri() {
    return this.contentInfo.getLinkUri();
  }

  @Override
  public ClipDescription getDescription() {
    return this.contentInfo.getDescription();
  }

  @Override
  public Object getInputContentInfo() {
    // Returns the wrapped platform object itself, typed as Object.
    return this.contentInfo;
  }
}
