/*
 * Exposes four accessibility properties of a View through one class, with kind choosing the
 * property: 0 screen-reader focusable, 1 pane title, 2 state description, any other value heading.
 * getValue and setValue delegate to the matching helper. valuesDiffer compares two values under
 * that property's rule.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyHelper
    extends PropertyBase {
  /**
   * Any value other than 0, 1 or 2 takes the heading branch in every switch.
   */
  public final int kind;

  public ViewPropertyHelper(int propertyId, Class classType, int property, int numberOfProperties, int formatId) {
    // Apart from kind, the arguments go to inherited fields: propertyId to tagKey, classType to
    // type, property to importance, numberOfProperties to minSdk.
    super(0);
    this.kind = formatId;
    this.tagKey = propertyId;
    this.type = classType;
    this.importance = property;
    this.minSdk = numberOfProperties;
  }

  @Override
  public final Object getValue(View view) {
    switch (this.kind) {
      case 0:
        return ViewAccessibilityHelper.isScreenReaderFocusable(view);
      case 1:
        return ViewAccessibilityHelper.getAccessibilityPaneTitle(view);
      case 2:
        return ViewStateDescriptions.getStateDescription(view);
      default:
        return ViewAccessibilityHelper.isAccessibilityHeading(view);
    }
  }

  @Override
  public final void setValue(View view, Object value) {
    switch (this.kind) {
      case 0:
        ViewAccessibilityHelper.setScreenReaderFocusable(view, (Boolean) value);
        return;
      case 1:
        ViewAccessibilityHelper.setAccessibilityPaneTitle(view, (CharSequence) value);
        return;
      case 2:
        ViewStateDescriptions.setStateDescription(view, (CharSequence) value);
        return;
      default:
        ViewAccessibilityHelper.setAccessibilityHeading(view, (Boolean) value);
        return;
    }
  }

  @Override
  public final boolean valuesDiffer(Object a, Object b) {
    switch (kind) {
      case 0: {
        // a null flag counts as false
        Boolean first = (Boolean) a;
        Boolean second = (Boolean) b;
        return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
      }
      case 1:
        // TextUtils.equals compares contents and treats two nulls as equal; null and "" still
        // differ.
        return !TextUtils.equals((CharSequence) a, (CharSequence) b);
      case 2:
        return !TextUtils.equals((CharSequence) a, (CharSequence) b);
      default: {
        // Same rule as kind 0: null and FALSE do not differ.
        Boolean first = (Boolean) a;
        Boolean second = (Boolean) b;
        return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
      }
    }
  }
}
