/*
 * Static helpers that send app interaction events to Firebase Analytics, plus unrelated utilities:
 * parsing a font-family XML resource, decoding font certificate arrays, finding the system emoji
 * font provider, checking and migrating SQLite table schemas, tightening database file
 * permissions, choosing a regional endpoint and testing connectivity. Every log method first calls
 * isAnalyticsReady, which returns false and logs a warning while the shared analytics field is
 * null, so events sent before that field is assigned are dropped, not queued. Log methods either
 * fill a Bundle directly or take one from an EventBuilders builder, then pass the event name and
 * bundle to AnalyticsLogger.logEvent. The font parser relies on skipSubtree to consume elements it
 * does not read, and createOrUpdateTable relies on getColumnNames to compare a table's real
 * columns with the expected ones.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import androidx.core.provider.FontRequest;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract only because of createRequest; every other member is static and is called without an
 * instance.
 */
public abstract class Analytics {

    public static Context appContext;
    /**
     * Shared Firebase Analytics instance; null means not yet initialized, and isAnalyticsReady and
     * setUserProperty both test it before any call, so every event method does nothing until it is
     * assigned.
     */
    public static FirebaseAnalytics analytics;
    public static final AnalyticsLock lock = new AnalyticsLock();
    /**
     * Four-byte constants filled once in the static block below; each ends up as three ASCII digit
     * characters followed by a zero byte. The references are final but the contents are mutable,
     * so any write into one is seen by every reader.
     */
    public static final byte[] versionCode150 = new byte[4];
    public static final byte[] versionCode100 = new byte[4];
    public static final byte[] versionCode009 = new byte[4];
    public static final byte[] versionCode005 = new byte[4];
    public static final byte[] versionCode001 = new byte[4];
    public static final byte[] versionCode001b = new byte[4];
    public static final byte[] versionCode002 = new byte[4];
    static {
        // Runs once at class initialization, before any static method can read the arrays;
        // versionCode001 and versionCode001b receive identical bytes but remain distinct array
        // objects.
        byte[] array = versionCode150;
        array[0] = (byte) '0';
        array[1] = (byte) '1';
        array[2] = (byte) '5';
        array[3] = (byte) 0;
        byte[] array1 = versionCode100;
        array1[0] = (byte) '0';
        array1[1] = (byte) '1';
        array1[2] = (byte) '0';
        array1[3] = (byte) 0;
        byte[] array2 = versionCode009;
        array2[0] = (byte) '0';
        array2[1] = (byte) '0';
        array2[2] = (byte) '9';
        array2[3] = (byte) 0;
        byte[] array3 = versionCode005;
        array3[0] = (byte) '0';
        array3[1] = (byte) '0';
        array3[2] = (byte) '5';
        array3[3] = (byte) 0;
        byte[] array4 = versionCode001;
        array4[0] = (byte) '0';
        array4[1] = (byte) '0';
        array4[2] = (byte) '1';
        array4[3] = (byte) 0;
        byte[] array5 = versionCode001b;
        array5[0] = (byte) '0';
        array5[1] = (byte) '0';
        array5[2] = (byte) '1';
        array5[3] = (byte) 0;
        byte[] array6 = versionCode002;
        array6[0] = (byte) '0';
        array6[1] = (byte) '0';
        array6[2] = (byte) '2';
        array6[3] = (byte) 0;
    }

    /**
     * Subclasses supply the RequestBuilder for the given parameters and callback; it is the only
     * instance method in the class.
     */
    public abstract RequestBuilder createRequest(RequestParams params, RequestCallback callback);

    /**
     * screenName serves as both the guard label and the event name, while the separate screen
     * argument becomes the builder's screen name; buttonId is stored in the bundle under value.
     */
    public static void logButtonClick(final String screenName, final String category, final String screen, final String buttonId) {
        if (!isAnalyticsReady(screenName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        // The bundle comes from the builder's params field; values put on it directly sit
        // alongside whatever the builder's setters record, and this same object is what gets
        // logged.
        Bundle params = (Bundle) builder.params;

        builder.setButtonName(category);
        builder.setScreenName(screen);
        builder.setInteractionType("button_click");

        params.putString("value", buttonId);
        // Event name and bundle are each passed twice, in the order logEvent takes them.
        AnalyticsLogger.logEvent(analytics, screenName, params, screenName, params);
    }

    /**
     * Screen name is fixed to PhotoViewScreen and the component to delete_dialog, so only the
     * button label and the deletion method vary between calls.
     */
    public static void logPhotoDeleteDialog(String eventName, String buttonName, String method) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;

        builder.setButtonName(buttonName);
        builder.setScreenName("PhotoViewScreen");
        builder.setInteractionType("button_click");
        params.putString("method", method);

        builder.setComponentName("delete_dialog");
        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * Only builder setters are used here; value becomes the component name and nothing is put on
     * the bundle directly.
     */
    public static void logScreenEvent(String eventName, String category, String screenName, String action, String value) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        builder.setButtonName(category);
        builder.setScreenName(screenName);
        builder.setInteractionType(action);
        builder.setComponentName(value);

        Bundle params = (Bundle) builder.params;
        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * Guarded under the label checkout_click but sent as begin_checkout, with item category, list
     * name and interaction type fixed; the third argument fills screen_name and price travels as a
     * string, not a number.
     */
    public static void logCheckout(String itemId, String itemName, String interactionType, String price) {
        if (!isAnalyticsReady("checkout_click"))
            return;

        // A plain Bundle rather than an EventBuilders builder, so exactly the keys put below are
        // sent.
        Bundle params = new Bundle();
        params.putString("item_id", itemId);
        params.putString("item_name", itemName);
        params.putString("item_category", "in_app_purchase");
        params.putString("item_list_name", "premium_plans");
        params.putString("screen_name", interactionType);
        params.putString("interaction_type", "button_click");
        params.putString("price", price);

        AnalyticsLogger.logEvent(analytics, "begin_checkout", params, "begin_checkout", params);
    }

    /**
     * Sends the same begin_checkout event as logCheckout; the fixed EditScreen screen name and the
     * source key premium_dialog tell the two apart, and no price is included.
     */
    public static void logCheckoutDialog(String itemId, String itemName) {
        if (!isAnalyticsReady("checkout_click_dialog"))
            return;

        Bundle params = new Bundle();
        params.putString("item_id", itemId);
        params.putString("item_name", itemName);
        params.putString("item_category", "in_app_purchase");
        params.putString("item_list_name", "premium_plans");
        params.putString("screen_name", "EditScreen");
        params.putString("interaction_type", "button_click");
        params.putString("source", "premium_dialog");

        AnalyticsLogger.logEvent(analytics, "begin_checkout", params, "begin_checkout", params);
    }

    /**
     * The caller's bundle is forwarded unchanged, so its keys and value types are entirely the
     * caller's choice.
     */
    public static void logAdImpressionRevenue(Bundle params) {
        if (!isAnalyticsReady("ad_impression_revenue"))
            return;

        AnalyticsLogger.logEvent(analytics, "ad_impression_revenue", params, "ad_impression_revenue", params);
    }

    /**
     * Three string keys on a fresh Bundle; the event name is whatever the caller passes.
     */
    public static void logInteraction(String eventName, String screenName, String interactionType, String method) {
        if (!isAnalyticsReady(eventName))
            return;

        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("interaction_type", interactionType);
        params.putString("method", method);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * The first argument is the event name and guard label; the second and third fill screen_name
     * and interaction_type.
     */
    public static void logScreenInteraction(String screenName, String interactionType, String componentName) {
        if (!isAnalyticsReady(screenName))
            return;

        Bundle params = new Bundle();
        params.putString("screen_name", interactionType);
        params.putString("interaction_type", componentName);

        AnalyticsLogger.logEvent(analytics, screenName, params, screenName, params);
    }

    /**
     * error_type repeats the fixed event name; a null message or screen name is stored as a null
     * value rather than skipped.
     */
    public static void logAppError(String error, String screenName) {
        if (!isAnalyticsReady("app_error"))
            return;

        Bundle params = new Bundle();
        params.putString("error_type", "app_error");
        params.putString("error_message", error);
        params.putString("screen_name", screenName);

        AnalyticsLogger.logEvent(analytics, "app_error", params, "app_error", params);
    }

    /**
     * Shares the event name image_selected with logMyPhotosImageSelected; the screen name
     * SelectPhotoScreen and method image_select, against MyPhotosScreen and simple_press,
     * distinguish the two sources.
     */
    public static void logImageSelected(String imageName) {
        if (!isAnalyticsReady("image_selected"))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName("SelectPhotoScreen");
        builder.setInteractionType("select");
        params.putString("method", "image_select");
        builder.setComponentName(imageName);

        AnalyticsLogger.logEvent(analytics, "image_selected", params, "image_selected", params);
    }

    /**
     * Smallest builder form: only the screen name is set before logging.
     */
    public static void logScreenName(String eventName, String screenName) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        builder.setScreenName(screenName);

        Bundle params = (Bundle) builder.params;
        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * methodName becomes the builder's screen name and method is stored under the method key.
     */
    public static void logMethodEvent(String eventName, String methodName, String method) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName(methodName);
        params.putString("method", method);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * Guard and event name are both fixed to ai_process_finish; the eventName argument becomes the
     * builder's screen name.
     */
    public static void logAiProcessFinish(String eventName, Integer imageCount) {
        if (!isAnalyticsReady("ai_process_finish"))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName(eventName);
        // putInt unboxes imageCount, so a null count throws NullPointerException before anything
        // is logged.
        params.putInt("value", imageCount);

        AnalyticsLogger.logEvent(analytics, "ai_process_finish", params, "ai_process_finish", params);
    }

    /**
     * source is stored as screen_name and price as a string; a plain Bundle carries exactly these
     * five keys.
     */
    public static void logPurchase(String productId, String productName, String method, String price, String source) {
        if (!isAnalyticsReady("purchase"))
            return;

        Bundle params = new Bundle();
        params.putString("item_id", productId);
        params.putString("item_name", productName);
        params.putString("method", method);
        params.putString("screen_name", source);
        params.putString("price", price);

        AnalyticsLogger.logEvent(analytics, "purchase", params, "purchase", params);
    }

    /**
     * Sixteen values are flattened into one edit_save_success event on EditScreen, one bundle key
     * per argument in the order of the puts below; check each key against its put when adding or
     * moving a value.
     */
    public static void logEditSaveSuccess(String imageSize,
                                          String paperName,
                                          Integer themeId,
                                          String themeName,
                                          String size,
                                          String saveLocation,
                                          String action,
                                          String buttonLabel,
                                          String photoCount,
                                          String paperOrientation,
                                          String paperType,
                                          String printType,
                                          String printScale,
                                          String printMargin,
                                          String printColor,
                                          String printFormat) {
        if (!isAnalyticsReady("edit_save_success"))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName("EditScreen");
        params.putString("size", imageSize);
        params.putString("country", paperName);
        // themeId is the only integer here and putInt unboxes it, so a null value throws
        // NullPointerException.
        params.putInt("dpi", themeId);
        params.putString("image_type", themeName);
        params.putString("image_size", size);
        params.putString("background_color", saveLocation);
        params.putString("border_color", action);
        params.putString("beauty", buttonLabel);
        params.putString("brightness", photoCount);
        params.putString("contrast", paperOrientation);
        params.putString("saturation", paperType);
        params.putString("highlight", printType);
        params.putString("shadow", printMargin);
        params.putString("sharpness", printScale);
        params.putString("border_size", printColor);
        params.putString("cloth", printFormat);

        AnalyticsLogger.logEvent(analytics, "edit_save_success", params, "edit_save_success", params);
    }

    /**
     * The interaction type is always screenshot; only the screen name varies.
     */
    public static void logScreenshotDetected(String screenName) {
        if (!isAnalyticsReady("screenshot_detected"))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        builder.setScreenName(screenName);
        builder.setInteractionType("screenshot");

        Bundle params = (Bundle) builder.params;
        AnalyticsLogger.logEvent(analytics, "screenshot_detected", params, "screenshot_detected", params);
    }

    /**
     * Guarded under the screen's own name but always sent as screen_view, carrying screen_name and
     * screen_class.
     */
    public static void logScreenView(String screen, String screenClass) {
        if (!isAnalyticsReady(screen))
            return;

        Bundle params = new Bundle();
        params.putString("screen_name", screen);
        params.putString("screen_class", screenClass);

        AnalyticsLogger.logEvent(analytics, "screen_view", params, "screen_view", params);
    }

    /**
     * buttonName is the event name and guard label; action1 and action2 go straight into the
     * bundle as button_name and state, the rest through the item builder.
     */
    public static void logItemSelect(String buttonName, String action1, String method1, String screenName1, String action2, String componentName) {
        if (!isAnalyticsReady(buttonName))
            return;

        // In this class, selection and index setters are called only on builders from
        // newItemEvent, never on those from newEventParams.
        EventParamsBuilder builder = EventBuilders.newItemEvent();
        Bundle params = (Bundle) builder.params;

        params.putString("button_name", action1);
        builder.setSelectionName(method1);
        builder.setSelectionType(screenName1);
        params.putString("state", action2);
        builder.setScreenName(componentName);
        builder.setInteractionType("select");

        AnalyticsLogger.logEvent(analytics, buttonName, params, buttonName, params);
    }

    /**
     * Each argument maps directly onto the matching item builder setter, with index as the
     * position.
     */
    public static void logItemEvent(String eventName, Integer index, String screenName, String interactionType,
                                    String selectionName, String selectionType) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newItemEvent();
        builder.setScreenName(screenName);
        builder.setInteractionType(interactionType);
        builder.setSelectionName(selectionName);
        builder.setSelectionType(selectionType);
        builder.setIndex(index);

        Bundle params = (Bundle) builder.params;
        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * All descriptive fields are fixed for the MyPhotosScreen multi-select; only the position and
     * the component state vary.
     */
    public static void logMyPhotosImageSelected(String componentState, Integer index) {
        if (!isAnalyticsReady("image_selected"))
            return;

        EventParamsBuilder builder = EventBuilders.newItemEvent();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName("MyPhotosScreen");
        builder.setInteractionType("item_select");
        builder.setSelectionName("photo");
        builder.setSelectionType("multiple_photos");
        builder.setIndex(index);
        params.putString("method", "simple_press");
        params.putString("state", componentState);

        AnalyticsLogger.logEvent(analytics, "image_selected", params, "image_selected", params);
    }

    /**
     * type is the event name and guard label; the integer source becomes the item index and method
     * is stored under the source key.
     */
    public static void logSourceSelect(Integer source,
                                       String type,
                                       String screenName,
                                       String selectionName,
                                       String interactionType,
                                       String sourceType,
                                       String method) {
        if (!isAnalyticsReady(type))
            return;

        EventParamsBuilder builder = EventBuilders.newItemEvent();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName(screenName);
        builder.setInteractionType(selectionName);
        builder.setSelectionName(interactionType);
        builder.setSelectionType(sourceType);
        builder.setIndex(source);
        params.putString("source", method);

        AnalyticsLogger.logEvent(analytics, type, params, type, params);
    }

    /**
     * sizeLabel is stored under size while size becomes the item index; the interaction type is
     * always item_select.
     */
    public static void logItemSizeSelect(String eventName, Integer size, String screenName, String selectionName, String selectionType, String sizeLabel) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newItemEvent();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName(screenName);
        builder.setInteractionType("item_select");
        builder.setSelectionName(selectionName);
        builder.setSelectionType(selectionType);
        builder.setIndex(size);
        params.putString("size", sizeLabel);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * id is the event name; event becomes the screen name, searchPosition the index, position is
     * stored under size and searchQuery under search_term.
     */
    public static void logSearchItemSelect(Integer searchPosition, String id, String event, String method, String screenName, String position, String searchQuery) {
        if (!isAnalyticsReady(id))
            return;

        EventParamsBuilder builder = EventBuilders.newItemEvent();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName(event);
        builder.setInteractionType("item_select");
        builder.setSelectionName(method);
        builder.setSelectionType(screenName);
        builder.setIndex(searchPosition);
        params.putString("size", position);
        params.putString("search_term", searchQuery);

        AnalyticsLogger.logEvent(analytics, id, params, id, params);
    }

    /**
     * Screen is fixed to CropScreen; category is stored under size and itemName under source.
     */
    public static void logCropItemSelect(String eventLabel, Integer index, String mediaLocation, String itemType, String category, String itemName) {
        if (!isAnalyticsReady(eventLabel))
            return;

        EventParamsBuilder builder = EventBuilders.newItemEvent();
        Bundle params = (Bundle) builder.params;

        builder.setScreenName("CropScreen");
        builder.setInteractionType("item_select");
        builder.setSelectionName(mediaLocation);
        builder.setSelectionType(itemType);
        builder.setIndex(index);

        params.putString("size", category);
        params.putString("source", itemName);

        AnalyticsLogger.logEvent(analytics, eventLabel, params, eventLabel, params);
    }

    /**
     * Reads the first element of a font XML resource and returns a ProviderResourceEntry when it
     * names a provider authority, package and query, otherwise a FontFamilyFilesResourceEntry of
     * its font children. The parser must be positioned before that element; on return the family's
     * end tag has been consumed. Returns null when the family has no font children.
     */
    public static FontFamilyResult parseFontFamily(final XmlResourceParser parser, final Resources resources) throws IOException, XmlPullParserException {
        int type;
        // Skips document-start and whitespace events until the first start tag; reaching
        // END_DOCUMENT first means the resource holds no element at all.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // Throws XmlPullParserException when the first element is not font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (!tag.equals("font-family")) {
            skipSubtree(parser);
            return null;
        }
        final TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                FontStyleables.fontFamily);
        final String authority = array.getString(0);
        final String providerPackage = array.getString(5);
        final String query = array.getString(6);
        final String fallbackQuery =
                array.getString(2);
        // A missing certificate attribute gives id 0, which loadFontCertificates turns into an
        // empty list; strategy defaults to 1 and timeout to 500 when absent.
        final int certsId = array.getResourceId(1, 0);
        final int strategy = array.getInteger(3, 1);
        final int timeoutMs =
                array.getInteger(4, 500);
        final String systemFontFamilyName =
                array.getString(7);
        // Recycled once every value has been copied out; the TypedArray must not be read
        // afterwards.
        array.recycle();
        // All three of authority, package and query are needed for the provider form; if any is
        // missing the element is read as a list of font files, even when other provider attributes
        // are set.
        if (authority != null && providerPackage != null && query != null) {
            // A provider family carries no child data, so every child is skipped up to the
            // family's end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipSubtree(parser);
            }
            final List<List<byte[]>> certs = loadFontCertificates(resources, certsId);
            FontRequest fallbackRequest = null;
            if (fallbackQuery != null) {
                // The fallback request reuses the same authority, package and certificates and
                // differs only in its query.
                fallbackRequest = new FontRequest(authority, providerPackage, fallbackQuery, certs);
            }
            return new ProviderResourceEntry(
                    new FontRequest(authority, providerPackage, query, certs),
                    fallbackRequest, strategy, timeoutMs, systemFontFamilyName);
        }
        final List<FontFileResourceEntry> fonts = new ArrayList<>();
        // Ends at the family's own end tag, because each font child and any other element is
        // consumed whole inside the loop.
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text and other non-element events between children are ignored.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String entryTag = parser.getName();
            if (!entryTag.equals("font")) {
                // Unknown child elements are skipped whole so their nested end tags cannot end the
                // loop early.
                skipSubtree(parser);
                continue;
            }
            final TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser),
                    FontStyleables.fontFamilyFont);
            // Each attribute is read from its app namespace index if set, else from the android one.
            final int weightAttr = fontAttributes.hasValue(8) ? 8 : 1;
            // Weight defaults to 400; italic is true only when the style value is exactly 1, so a
            // style of 0 or a missing style gives upright.
            final int weight = fontAttributes.getInt(weightAttr, 400);
            final int styleAttr = fontAttributes.hasValue(6) ? 6 : 2;
            final boolean isItalic = (1 == fontAttributes.getInt(styleAttr, 0));
            final int ttcIndexAttr =
                    fontAttributes.hasValue(9) ? 9 : 3;
            final int variationSettingsAttr =
                    fontAttributes.hasValue(7) ? 7 : 4;
            final String variationSettings = fontAttributes.getString(variationSettingsAttr);
            // The collection index defaults to 0 when neither attribute is set.
            final int ttcIndex = fontAttributes.getInt(ttcIndexAttr, 0);
            final int resourceAttr =
                    fontAttributes.hasValue(5) ? 5 : 0;
            // The same attribute gives both the resource id, 0 when it is not a reference, and its
            // string form, used as the file name.
            final int resourceId = fontAttributes.getResourceId(resourceAttr, 0);
            final String filename = fontAttributes.getString(resourceAttr);
            fontAttributes.recycle();
            // Skips anything nested inside the font element, leaving the parser on its end tag so
            // the outer loop's next() moves to the following sibling.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipSubtree(parser);
            }
            fonts.add(new FontFileResourceEntry(
                    filename, variationSettings, isItalic, weight, ttcIndex, resourceId)
            );
        }
        // A family with no font children yields null rather than an empty entry.
        if (fonts.isEmpty()) {
            return null;
        }
        return new FontFamilyFilesResourceEntry(fonts.toArray(new FontFileResourceEntry[0]));
    }

    /**
     * Turns a certificate array resource into a list of certificate sets, each a list of
     * Base64-decoded byte arrays. Id 0 or an empty array gives an empty list. Example: an array of
     * two references to string arrays holding one and two strings gives two lists of sizes 1 and
     * 2; a plain string array of three strings gives one list of size 3.
     */
    public static List<List<byte[]>> loadFontCertificates(final Resources resources,
                                                          final int fontArrayResId) {
        if (fontArrayResId == Resources.ID_NULL) {
            return Collections.emptyList();
        }
        final TypedArray typedArray = resources.obtainTypedArray(fontArrayResId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            final List<List<byte[]>> result = new ArrayList<>();
            // A reference entry means an array of certificate arrays.
            if (typedArray.getType(0) == 1) {
                // The form of the whole array is decided from entry 0 alone; each entry is then
                // read as a reference.
                for (int i = 0; i < typedArray.length(); i++) {
                    final int certId = typedArray.getResourceId(i, 0);
                    // Entries without a resource reference are skipped, so the result can hold
                    // fewer lists than the array has entries.
                    if (certId != Resources.ID_NULL) {
                        String[] certsArray = resources.getStringArray(certId);
                        List<byte[]> entry = new ArrayList<>();
                        for (String cert : certsArray) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which propagates after the finally block recycles the array.
                            byte[] rawCert = Base64.decode(cert, Base64.DEFAULT);
                            entry.add(rawCert);
                        }
                        result.add(entry);
                    }
                }
            } else {
                String[] certsArray = resources.getStringArray(fontArrayResId);
                List<byte[]> entry = new ArrayList<>();
                for (String cert : certsArray) {
                    byte[] rawCert = Base64.decode(cert, Base64.DEFAULT);
                    entry.add(rawCert);
                }
                result.add(entry);
            }
            return result;
        } finally {
            // Recycled in finally so the TypedArray is released on every path, including the early
            // empty return and a decode failure.
            typedArray.recycle();
        }
    }

    /**
     * Does not use isAnalyticsReady; the name check runs only once analytics is set, and a blank
     * or null name is rejected with a warning instead of reaching Firebase.
     */
    public static void setUserProperty(String propertyName, String propertyValue) {
        if (analytics != null) {
            if (propertyName == null || propertyName.trim().isEmpty()) {
                Log.w("AnalyticsManager", "User property name cannot be null or empty");
                return;
            }

            analytics.setUserProperty(propertyName, propertyValue);
        } else {
            Log.w("AnalyticsManager", "Analytics not initialized. User property not set: ".concat(propertyName));
        }
    }

    /**
     * Must be called with the parser on a START_TAG: depth starts at 1 for that tag, rises on each
     * nested start and falls on each end, so it returns with the parser on the matching END_TAG.
     * Example: on <a><b/></a> the events are b start (2), b end (1), a end (0), then it stops.
     */
    public static void skipSubtree(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int tag = parser.next();
            if (tag == XmlPullParser.START_TAG) {
                depth++;
            } else if (tag == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    /**
     * Decodes the whole stream as UTF-8 in 4096-character chunks and returns it as one string; an
     * empty stream gives an empty string. The stream is not closed here, so the caller must close
     * it.
     */
    public static String readStream(final InputStream is) throws IOException {
        final StringWriter writer = new StringWriter();
        final Reader reader = new InputStreamReader(is, "UTF-8");
        char[] buffer = new char[4 * 1024];
        for (; ; ) {
            int n = reader.read(buffer);
            if (-1 == n) {
                break;
            }
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    /**
     * The argument is used only in the warning message, so callers pass whatever label identifies
     * the event; returns true as soon as analytics is set.
     */
    public static boolean isAnalyticsReady(String screenName) {
        if (analytics == null) {
            Log.w("AnalyticsManager", "Analytics not initialized. Event not logged: " + screenName);
            return false;
        }
        return true;
    }

    /**
     * A formatter, when given, decides the text for any value, null included. Otherwise null and
     * CharSequence values go through append(CharSequence), where null appends the four letters
     * null; a Character appends its char, and anything else its toString(), so 42 appends 42.
     */
    public static void appendValue(StringBuilder builder, Object value, ValueFormatter formatter) throws IOException {
        if (formatter != null) {
            builder.append(formatter.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            builder.append((CharSequence)value);
        } else if (value instanceof Character) {
            builder.append(((Character)value).charValue());
        } else {
            builder.append((CharSequence)value.toString());
        }

    }

    /**
     * LIMIT 0 returns no rows, but the cursor still reports the table's column names;
     * try-with-resources closes the cursor even when reading fails. The table name is joined into
     * the SQL as is, so it must be a valid identifier, and a missing table makes rawQuery throw
     * SQLiteException.
     */
    public static HashSet getColumnNames(SQLiteDatabase db, String table) {
        HashSet columnNames = new HashSet<>();
        // Query for an empty result set to get column names
        String query = "SELECT * FROM " + table + " LIMIT 0";
        try (Cursor cursor = db.rawQuery(query, null)) {
            String[] names = cursor.getColumnNames();
            Collections.addAll(columnNames, names);
        }
        return columnNames;
    }

    /**
     * Finds the first content provider for the emoji font intent that belongs to a system app,
     * reads its package's signing signatures and builds a FontRequest for the emojicompat font.
     * Returns null when no system provider exists or its package cannot be found. The signature
     * reader is chosen by SDK level, with a separate one from API 28.
     */
    public static EmojiConfig getDefaultEmojiConfig(Context context) {
        // Get and validate the system's default emoji provider package.
        PackageSignatureReader reader = Build.VERSION.SDK_INT >= 28
                ? new PackageSignatureReaderApi28(7)
                : new PackageSignatureReader(7);
        PackageManager ctxPackageManager = context.getPackageManager();
        Checks.checkNotNull(ctxPackageManager, "Package manager required to locate emoji font provider");

        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        ProviderInfo bestProvider = null;
        // The order of the query's results decides which system provider wins; providers from
        // non-system apps are never chosen.
        for (ResolveInfo info : ctxPackageManager.queryIntentContentProviders(fontProviderIntent, 0)) {
            ProviderInfo providerInfo = info.providerInfo;
            if (providerInfo == null){
                continue;
            }
            if (providerInfo.applicationInfo != null &&
                    (providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                bestProvider = providerInfo;
                break;
            }
        }

        FontRequest request = null;
        if (bestProvider != null) {
            try {
                String providerAuthority = bestProvider.authority;
                String providerPackage = bestProvider.packageName;
                Signature[] signatures = reader.getSigningSignatures(ctxPackageManager, providerPackage);

                // Every signature goes into one set, wrapped in a single-element list, so the
                // request accepts exactly that one certificate set.
                List<byte[]> exactSignatures = new ArrayList<>();
                for (Signature signature : signatures) {
                    exactSignatures.add(signature.toByteArray());
                }
                List<List<byte[]>> signaturesAsBytes = Collections.singletonList(exactSignatures);
                request = new FontRequest(providerAuthority, providerPackage,
                        "emojicompat-emoji-font", signaturesAsBytes);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                // If there is no provider with a package name that matches the intent,
                // skip populating config.
            }
        }
        // Null signals that no emoji config could be built, and callers must handle it.
        return request != null ? new EmojiConfig(new EmojiConfigLoader(context, request)) : null;
    }


    /**
     * Removes read and write access for everyone, then grants them back to the owner only, leaving
     * the file readable and writable by its owner alone; the clearing must come first, since
     * setReadable(true, true) alone leaves access others already have. Each failed step is logged
     * and the rest still run; nothing is thrown, and execute bits are left as they are.
     */
    public static void restrictDatabasePermissions(DatabaseContext ctx, SQLiteDatabase db) {
        DatabaseLogger logger = ctx.warningLog;

        String rawDatabasePath = zzcf.zza().zza(db.getPath());
        File databaseFile = new File(rawDatabasePath);
        boolean success;

        success = databaseFile.setReadable(false, false);
        if (!success) {
            logger.log("Failed to turn off database read permission");
        }

        success = databaseFile.setWritable(false, false);
        if (!success) {
            logger.log("Failed to turn off database write permission");
        }

        success = databaseFile.setReadable(true, true);
        if (!success) {
            logger.log("Failed to turn on database read permission for owner");
        }

        success = databaseFile.setWritable(true, true);
        if (!success) {
            logger.log("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Collapses any run of leading slashes to exactly one, adding one when there is none: ///a/b
     * and a/b both give /a/b, and an empty string gives /. A null path throws
     * NullPointerException.
     */
    public static String stripLeadingSlashes(String path) {
        int idx = 0;
        int pathLength = path.length();
        while (idx < pathLength && path.charAt(idx) == '/') {
            idx++;
        }
        return "/" + path.substring(idx);
    }

    /**
     * Makes sure a table exists and has the expected columns. Existence is checked in
     * SQLITE_MASTER and createTableStatement runs when the table is absent or the lookup fails.
     * Every name in the comma-separated columnSeparator must then be present or SQLiteException is
     * thrown; optional columns from tableColumnDatatypes are added through their statements when
     * missing, and leftover columns are only logged.
     */
    public static void createOrUpdateTable(DatabaseContext ctx, SQLiteDatabase db, String tableName, String createTableStatement, String columnSeparator, String[] tableColumnDatatypes) {
        Cursor cursor = null;
        DatabaseLogger logger = ctx.warningLog;
        boolean success = false;
        try {
            try {
                cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?",
                        new String[]{tableName}, null, null, null);
                // moveToFirst is true only if a row with this table name exists; a query error
                // leaves success false, so creation is attempted.
                success = cursor.moveToFirst();
            } catch (SQLiteException e) {
                logger.logForTable(tableName, "Error querying for table", e);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (!success) {
            // An SQLiteException from this statement is not caught here and reaches the caller
            // without the error-log entry below.
            db.execSQL(createTableStatement);
        }
        try {
            HashSet tableColumns = getColumnNames(db, tableName);
            // Each required name is removed from the set so that whatever remains later is a
            // column listed nowhere. The split is on bare commas, so a,b finds a and b, while a, b
            // looks for a column named " b" with a leading space.
            for (String columnName : columnSeparator.split(",")) {
                if (!tableColumns.remove(columnName)) {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + columnName);
                }
            }
            if (tableColumnDatatypes != null) {
                // Pairs of a column name and the statement that adds that column.
                for (int i = 0; i < tableColumnDatatypes.length; i += 2) {
                    // The array must hold an even number of entries; a trailing name without its
                    // statement throws ArrayIndexOutOfBoundsException.
                    String columnName = tableColumnDatatypes[i];
                    if (!tableColumns.remove(columnName)) {
                        String alterTableStatement = tableColumnDatatypes[i + 1];
                        db.execSQL(alterTableStatement);
                    }
                }
            }
            // Extra columns are tolerated and only reported through the warning log with the table
            // name.
            if (!tableColumns.isEmpty()) {
                logger.logForTable(tableName, "Table has extra columns. table, columns", TextUtils.join(", ", tableColumns));
            }
        } catch (SQLiteException trackerDroppedException) {
            // Any SQLiteException from the column checks or the added-column statements is logged
            // with the table name and rethrown unchanged.
            ctx.errorLog.logWithArg("Failed to verify columns on table that was just created", tableName);
            throw trackerDroppedException;
        }
    }

    /**
     * Opens the private preferences file named com.google.firebase.messaging, preferring the
     * application context so the result is not tied to a short-lived context, and falling back to
     * the given one when getApplicationContext returns null.
     */
    public static SharedPreferences getMessagingPrefs(final Context context) {
        Context storageContext = context.getApplicationContext();
        if (storageContext == null) {
            storageContext = context;
        }
        return storageContext.getSharedPreferences(
                "com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /**
     * An explicit region wins: CN, RU, DE and SG map to their endpoints and any other code, even
     * one paired with a matching package name, gives DEFAULT. Codes are case-sensitive, so cn
     * gives DEFAULT. Only a null region lets packageName be searched for the markers below in
     * order; for example a name containing connect-drru returns RUSSIA.
     */
    public static RegionEndpoint getEndpointForRegion(final String region, final String packageName) {
        RegionEndpoint cn = RegionEndpoint.CHINA;
        RegionEndpoint de = RegionEndpoint.GERMANY;
        RegionEndpoint ru = RegionEndpoint.RUSSIA;
        RegionEndpoint sg = RegionEndpoint.SINGAPORE;
        RegionEndpoint def = RegionEndpoint.DEFAULT;

        if (region != null) {
            return switch (region) {
                case "CN" -> cn;
                case "RU" -> ru;
                case "DE" -> de;
                case "SG" -> sg;
                default -> def;
            };
        }
        else if (packageName != null) {
            if (packageName.contains("connect-drcn")) {
                return cn;
            }
            if (packageName.contains("connect-dre")) {
                return de;
            }
            if (packageName.contains("connect-drru")) {
                return ru;
            }
            if (packageName.contains("connect-dra")) {
                return sg;
            }
        }
        return def;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            Network activeNetwork = manager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }

            NetworkCapabilities networkCapabilities =
                    manager.getNetworkCapabilities(activeNetwork);
            return networkCapabilities != null
                    && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));

        } else {
            if (manager.getActiveNetworkInfo() != null) {
                return manager.getActiveNetworkInfo().isConnected();
            }
        }

        return false;
    }

    /**
     * putDouble unboxes value, so a null value throws NullPointerException; sliderType is stored
     * under slider_status and the interaction type is always slider_move.
     */
    public static void logSliderMove(Double value, String eventName, String screenName, String sliderType) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setScreenName(screenName);
        params.putString("slider_status", sliderType);
        params.putDouble("slider_value", value);
        builder.setInteractionType("slider_move");

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * Same keys as logSliderMove, but the screen is fixed to EditScreen and componentName says
     * which slider moved.
     */
    public static void logSliderMoveEdit(Double value, String eventName, String sliderStatus, String componentName) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setScreenName("EditScreen");
        params.putString("slider_status", sliderStatus);
        params.putDouble("slider_value", value);
        builder.setInteractionType("slider_move");
        builder.setComponentName(componentName);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * The event name is fixed to feedback_image_added; the eventName argument becomes the
     * component name.
     */
    public static void logFeedbackImageAdded(String eventName) {
        if (!isAnalyticsReady("feedback_image_added"))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setComponentName(eventName);
        builder.setScreenName("FeedbackScreen");
        builder.setInteractionType("select");
        params.putString("method", "image_added");

        AnalyticsLogger.logEvent(analytics, "feedback_image_added", params, "feedback_image_added", params);
    }

    /**
     * The interaction type is always text_input; only event and screen names vary.
     */
    public static void logTextInput(String eventName, String screenName) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        builder.setScreenName(screenName);
        builder.setInteractionType("text_input");

        Bundle params = (Bundle) builder.params;
        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * spacing and copies are primitive ints, so there is no unboxing failure; the screen is fixed
     * to AdjustPaperSizePhotosScreen.
     */
    public static void logPaperSizeAdjust(String eventName, String category, String action, int spacing, int copies,
                                          String paperName, String paperSize, String orientation) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setButtonName(category);
        builder.setScreenName("AdjustPaperSizePhotosScreen");
        builder.setInteractionType(action);

        params.putInt("spacing", spacing);
        params.putString("size", paperSize);
        params.putInt("copies", copies);
        params.putString("orientation", orientation);
        params.putString("paper_name", paperName);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * category is both the guard label and the event name; the eventName argument becomes the
     * button name.
     */
    public static void logNavigation(String category, String eventName, String screenName, String methodName) {
        if (!isAnalyticsReady(category))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        builder.setButtonName(eventName);
        builder.setScreenName(screenName);
        builder.setInteractionType(methodName);

        Bundle params = (Bundle) builder.params;
        AnalyticsLogger.logEvent(analytics, category, params, category, params);
    }

    /**
     * Event, button and screen names are fixed; only the interaction type and the layout values
     * come from the caller.
     */
    public static void logBackPressed(String interactionType, int spacing, String paperName, String size, int photos, String orientation) {
        if (!isAnalyticsReady("back_pressed"))
            return;

        EventParamsBuilder paramsBuilder = EventBuilders.newEventParams();
        Bundle params = (Bundle) paramsBuilder.params;

        paramsBuilder.setButtonName("back");
        paramsBuilder.setScreenName("CombinePhotosScreen");
        paramsBuilder.setInteractionType(interactionType);
        params.putInt("spacing", spacing);
        params.putString("paper_name", paperName);
        params.putString("size", size);
        params.putInt("photos", photos);
        params.putString("orientation", orientation);

        AnalyticsLogger.logEvent(analytics, "back_pressed", params, "back_pressed", params);
    }

    /**
     * screenName becomes the button name and method the screen name; action is stored under the
     * method key.
     */
    public static void logButtonMethod(String eventName, String screenName, String method, String action) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setButtonName(screenName);
        builder.setScreenName(method);
        builder.setInteractionType("button_click");

        params.putString("method", action);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * Sends continue_button with screen InAppPurchaseScreen; logSubscriptionContinue sends the
     * same event name, told apart by its screen name and its extra value_second key.
     */
    public static void logContinueButton(String selectionName, String value) {
        if (!isAnalyticsReady("continue_button"))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setButtonName("continue");
        builder.setScreenName("InAppPurchaseScreen");
        builder.setInteractionType("button_click");
        params.putString("selection_name", selectionName);
        params.putString("value", value);

        AnalyticsLogger.logEvent(analytics, "continue_button", params, "continue_button", params);
    }

    /**
     * planType is stored under value and price under value_second, alongside the selection name.
     */
    public static void logSubscriptionContinue(String buttonName, String planType, String price) {
        if (!isAnalyticsReady("continue_button"))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;

        builder.setButtonName("continue");
        builder.setScreenName("SubscriptionScreen");
        builder.setInteractionType("button_click");

        params.putString("selection_name", buttonName);
        params.putString("value", planType);
        params.putString("value_second", price);

        AnalyticsLogger.logEvent(analytics, "continue_button", params, "continue_button", params);
    }

    /**
     * The component is always search; searchTerm is put directly on the bundle under search_term.
     */
    public static void logSearch(String eventName, String buttonName, String screenName, String interactionType, String searchTerm) {
        if (!isAnalyticsReady(eventName))
            return;
        EventParamsBuilder builder = EventBuilders.newEventParams();

        Bundle params = (Bundle) builder.params;
        builder.setButtonName(buttonName);
        builder.setScreenName(screenName);
        builder.setInteractionType(interactionType);
        builder.setComponentName("search");
        params.putString("search_term" ,searchTerm);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * Most general builder form: all four builder fields come straight from the arguments, and
     * nothing is put on the bundle directly.
     */
    public static void logEventFull(String eventName, String buttonName, String screenName, String interactionType, String componentName) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        builder.setButtonName(buttonName);
        builder.setScreenName(screenName);
        builder.setInteractionType(interactionType);
        builder.setComponentName(componentName);

        Bundle params = (Bundle) builder.params;
        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * The component is fixed to custom_sizes_dialog and the interaction type to button_click;
     * paperSize is stored under size.
     */
    public static void logCustomSizesDialog(String eventName, String screenName, String paperType, String paperSize) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setButtonName(screenName);
        builder.setScreenName(paperType);
        builder.setInteractionType("button_click");
        builder.setComponentName("custom_sizes_dialog");

        params.putString("size", paperSize);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * value is a primitive int stored under value; buttonId becomes the component name.
     */
    public static void logIntValueButton(int value, String eventName, String methodName, final String screenName, String buttonId) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setButtonName(methodName);
        builder.setScreenName(screenName);
        builder.setInteractionType("button_click");
        builder.setComponentName(buttonId);

        params.putInt("value", value);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }

    /**
     * putInt unboxes value, so a null Integer throws NullPointerException; the screen is fixed to
     * MyPhotosScreen.
     */
    public static void logMyPhotosValue(final String eventName, final String screenName, final Integer value) {
        if (!isAnalyticsReady(eventName))
            return;

        EventParamsBuilder builder = EventBuilders.newEventParams();
        Bundle params = (Bundle) builder.params;
        builder.setButtonName(screenName);
        builder.setScreenName("MyPhotosScreen");
        builder.setInteractionType("button_click");

        params.putInt("value", value);

        AnalyticsLogger.logEvent(analytics, eventName, params, eventName, params);
    }
}
