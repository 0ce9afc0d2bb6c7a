/*
 * Abstract ViewDataBinding subclass that declares no view fields of its own; a concrete binding
 * extends it and supplies the inflated root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_edit_photo.xml: the abstract part CropActivity and EditPhotoActivity
 * use (they read no views through it); EditImageBinding is its implementation.
 */
public abstract class ActivityEditPhotoBinding extends ViewDataBinding {

    /**
     * All three arguments go unchanged to ViewDataBinding, which stores the root and uses
     * localFieldCount for its observed-field bookkeeping.
     */
    protected ActivityEditPhotoBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
