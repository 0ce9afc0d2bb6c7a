/*
 * Each setter writes one fixed key into a single Bundle that the builder owns. Calling a setter
 * again for the same key replaces the earlier value.
 */
package unnamed;

import android.os.Bundle;

/** Fills an analytics event's Bundle with the app's common parameters. */
public final class EventParamsBuilder {
    /**
     * The field is declared as Object, so every setter casts it back to Bundle before writing.
     */
    public final Object params = new Bundle();

    public void setButtonName(String value) {
        ((Bundle) params).putString("button_name", value);
    }

    public void setScreenName(String value) {
        ((Bundle) params).putString("screen_name", value);
    }

    public void setInteractionType(String value) {
        ((Bundle) params).putString("interaction_type", value);
    }

    public void setComponentName(String value) {
        ((Bundle) params).putString("component_name", value);
    }

    public void setSelectionName(String value) {
        ((Bundle) params).putString("selection_name", value);
    }

    public void setSelectionType(String value) {
        ((Bundle) params).putString("selection_type", value);
    }

    /**
     * putInt unboxes the Integer, so a null value throws NullPointerException.
     */
    public void setIndex(Integer value) {
        ((Bundle) params).putInt("index", value);
    }
}
