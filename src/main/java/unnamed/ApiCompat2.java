/*
 * Groups one-line static wrappers around newer Android framework calls: text direction, drawable
 * color lists, cell signal readings for each radio technology, insets, accessibility page actions,
 * executor-based service binding, transport info, styleable attribute capture and window bar
 * contrast. Each method only forwards its arguments to one framework call, cast, field read or
 * constant, with no checks and no state. The class is abstract and has no fields, so it is used
 * only through its static members. None of them tests the running platform level, so that choice
 * stays with the callers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.text.TextDirectionHeuristic;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.jt.passportphotomaker.R;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class ApiCompat2 {
    public static TextDirectionHeuristic getTextDirectionHeuristic(TextView tv) {
        return tv.getTextDirectionHeuristic();
    }

    public static boolean isHorizontallyScrollable(TextView tv) {
        return tv.isHorizontallyScrollable();
    }

    /**
     * The cast throws ClassCastException for any other drawable type; isColorStateListDrawable
     * tests the same type without throwing.
     */
    public static ColorStateListDrawable asColorStateListDrawable(Drawable d) {
        return (ColorStateListDrawable) d;
    }

    public static ColorStateList getColorStateList(ColorStateListDrawable d) {
        return d.getColorStateList();
    }

    /**
     * Callers can match list entries against this class and then cast them with
     * asTdscdmaSignalStrength; the raw Class type leaves the element type unchecked.
     */
    public static Class getTdscdmaSignalStrengthClass() {
        return CellSignalStrengthTdscdma.class;
    }

    public static CellSignalStrengthTdscdma asTdscdmaSignalStrength(Object o) {
        return (CellSignalStrengthTdscdma) o;
    }

    public static int getTdscdmaDbm(CellSignalStrengthTdscdma s) {
        return s.getDbm();
    }

    /**
     * Each of these three returns, as a raw List, only the entries of one technology from
     * SignalStrength.getCellSignalStrengths; the list can be empty when no cell of that kind is
     * reported.
     */
    public static List getCdmaSignalStrengths(SignalStrength s) {
        return s.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static List getWcdmaSignalStrengths(SignalStrength s) {
        return s.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static List getLteSignalStrengths(SignalStrength s) {
        return s.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static int getLteRssi(CellSignalStrengthLte signalStrengthLte) {
        return signalStrengthLte.getRssi();
    }

    public static Class getNrSignalStrengthClass() {
        return CellSignalStrengthNr.class;
    }

    public static CellSignalStrengthNr asNrSignalStrength(Object o) {
        return (CellSignalStrengthNr) o;
    }

    public static int getNrSsRsrp(CellSignalStrengthNr s) {
        return s.getSsRsrp();
    }

    public static int getNrSsRsrq(CellSignalStrengthNr s) {
        return s.getSsRsrq();
    }

    /**
     * These four each read one edge from the public final fields of an Insets value.
     */
    public static int getLeftInset(Insets i) {
        return i.left;
    }

    public static int getTopInset(Insets i) {
        return i.top;
    }

    public static int getRightInset(Insets i) {
        return i.right;
    }

    public static int getBottomInset(Insets i) {
        return i.bottom;
    }

    /**
     * These four return fixed framework constants for page-wise scrolling actions, so each call
     * yields the same shared object.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getActionPageUp() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getActionPageDown() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getActionPageLeft() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getActionPageRight() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static boolean isColorStateListDrawable(Drawable d) {
        return d instanceof ColorStateListDrawable;
    }

    /**
     * There is no flags parameter here: binding always uses Context.BIND_AUTO_CREATE, so the
     * service is created if it is not running. The ExecutorService is passed where the framework
     * accepts any Executor, and the connection callbacks run on it.
     */
    public static boolean bindServiceWithService(Context context, Intent service, ExecutorService executor, ServiceConnection conn) {
        return context.bindService(service, Context.BIND_AUTO_CREATE, executor, conn);
    }

    /**
     * Same framework overload as above, but the caller chooses the flags and may pass any
     * Executor; the boolean comes straight from bindService.
     */
    public static boolean bindServiceWithExecutor(Context context, Intent service, int flags, Executor executor, ServiceConnection conn) {
        return context.bindService(service, flags, executor, conn);
    }

    public static TransportInfo getTransportInfo(NetworkCapabilities nc) {
        return nc.getTransportInfo();
    }

    /**
     * Passes R.attr.coordinatorLayoutStyle as the default style attribute and 0 as the default
     * style resource; the TypedArray is forwarded unchanged.
     */
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, a, R.attr.coordinatorLayoutStyle, 0);
    }

    /**
     * Turns contrast enforcement on for the navigation bar, while the status bar method below
     * turns it off, so the two bars end up in opposite states.
     */
    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
