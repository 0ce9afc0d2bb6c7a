package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import app.jt.passportphotomaker.activities.CombinePhotosActivity
import app.jt.passportphotomaker.activities.EditActivity
import app.jt.passportphotomaker.activities.EraseActivity
import app.jt.passportphotomaker.activities.FAQActivity
import app.jt.passportphotomaker.activities.LanguageActivity

import com.facebook.LoggingBehavior
import com.google.android.material.carousel.CarouselLayoutManager
import com.mivefen.maskeditor.views.AutoEraseAnimationView
import com.skydoves.colorpickerview.ColorPickerView
import com.yalantis.ucrop.view.CropImageView

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture

import kotlin.math.abs

import np.NPFog

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of many deferred actions chosen by kind. Each kind casts target to its own type, so a
 * target of the wrong type fails with ClassCastException.
 */
class DeferredStartRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {

    // The second argument is not kept.
    constructor(kind: Int, ignored: Any?, target: Any?) : this(target, kind)

    override fun run() {

        // Any kind not listed below, including negative values, falls through to the
        // LanguageActivity insets branch.
        when (kind) {
            0 -> {
                val stream = (target as StreamOpenCallback).stream as ManagedStream
                DebugLog.log(1, stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                stream.state = StreamState.Open
                // Opening resets the backoff, so the next failure starts again from the first
                // retry delay.
                stream.backoff.reset()
                if (stream.healthCheck == null) {
                    val queue = stream.queue
                    // The health check is scheduled only when none is pending, so reopening a
                    // stream never stacks a second timer.
                    stream.healthCheck = queue.enqueueAfterDelay(
                        TimerKind.HEALTH_CHECK_TIMEOUT,
                        ManagedStream.healthCheckDelayMs,
                        StreamTask(stream, 1)
                    )
                }
            }

            1 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val mainThreadHandler = ActivityRelauncher.mainHandler
                    val relaunchMethod = ActivityRelauncher.relaunchMethod
                    val sdkInt = Build.VERSION.SDK_INT
                    // From P onward recreate() is used directly. Older releases try the
                    // token-based relaunch first.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // On O and O_MR1 the relaunch needs relaunchMethod. Every release below P
                        // also needs one of the two stop methods, or it goes straight to
                        // recreate().
                        if ((sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1 || relaunchMethod != null) &&
                            (ActivityRelauncher.stopMethodThreeArgs != null || ActivityRelauncher.stopMethodTwoArgs != null)
                        ) {
                            try {
                                val activityToken = ActivityRelauncher.tokenField.get(activity)
                                if (activityToken != null) {
                                    val activityThread = ActivityRelauncher.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RelaunchCallbacks(activity)
                                        // The callbacks are registered before the relaunch so they
                                        // see the lifecycle events it causes.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        mainThreadHandler.post(CallbackRunnable(2, callbacks, activityToken, false))
                                        val postOAndroid = sdkInt == Build.VERSION_CODES.O ||
                                                sdkInt == Build.VERSION_CODES.O_MR1
                                        try {
                                            if (postOAndroid) {
                                                relaunchMethod!!.invoke(
                                                    activityThread, activityToken, null,
                                                    null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // This is posted in finally, so it runs whether or not
                                            // the relaunch call throws.
                                            mainThreadHandler.post(CallbackRunnable(3, application, callbacks, false))
                                        }
                                        // Returning here skips the fallback recreate() below, so
                                        // the activity is recreated only once.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        // This is reached when the token or thread is null, a required method is
                        // missing, or reflection threw.
                        activity.recreate()
                    }
                }
            }

            2 -> {
                val request = target as com.facebook.a0
                val graphPath = request.b
                val tpdCredentials = graphPath?.split("/")
                // The graph path must split into exactly two segments, such as "123/activities".
                // Anything else is logged and nothing is queued or sent.
                if (tpdCredentials != null && tpdCredentials.size == 2) {
                    val endpoint: String
                    try {
                        val credentials = CapiRequestSender.credentials
                        val graphApiUrl = credentials.baseUrl
                        val pixelId = credentials.datasetId
                        endpoint = "$graphApiUrl/capi/$pixelId/events"
                    } catch (err: UninitializedPropertyAccessException) {
                        com.facebook.c.v(
                            LoggingBehavior.DEVELOPER_ERRORS,
                            "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s",
                            err
                        )
                        // Credentials that are not initialized stop the request before the shared
                        // event queue is touched.
                        return
                    }
                    val body = request.c_2
                    var eventsData: List<Map<String, Any>>? = null
                    if (body != null) {
                        val eventPayload = com.facebook.internal.h0.h(body).toMutableMap()
                        // This overwrites any custom_events key already parsed from the body with
                        // the request's own value.
                        eventPayload["custom_events"] = request.e as Any
                        val bodyFrom = StringBuilder()
                        for (key in eventPayload.keys) {
                            bodyFrom.append(key)
                            bodyFrom.append(" : ")
                            bodyFrom.append(eventPayload[key])
                            bodyFrom.append(System.getProperty("line.separator"))
                        }

                        com.facebook.c.v(
                            LoggingBehavior.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n",
                            bodyFrom
                        )

                        // prepare 'user_data', 'app_data', custom events and processing options
                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val customData = ArrayList<Map<String, Any>>()
                        val processingOptions = LinkedHashMap<String, Any>()
                        val eventType = eventPayload["event"] as String

                        // 1 = app install, 2 = custom app events, 3 = anything else
                        val eventTypeGaming = when (eventType) {
                            "MOBILE_APP_INSTALL" -> 1
                            "CUSTOM_APP_EVENTS" -> 2
                            else -> 3
                        }
                        // Events of type 3 skip both the field mapping and the payload building,
                        // so eventsData stays null and nothing is sent.
                        if (eventTypeGaming != 3) {
                            for ((key, value) in eventPayload) {
                                val capiFieldNew: AppEventField? =
                                    AppEventField.values().find { it.rawValue == key }
                                if (capiFieldNew != null) {
                                    // We found a value that matches a field.
                                    val transformer = CapiTransformer.appEventRules as Map<Any?, Any?>
                                    val rules = transformer[capiFieldNew] as AppEventRule?
                                    if (rules != null) {
                                        val mappingType = rules.section
                                        // A section of 0 means no mapping. Ordinal 1 goes to
                                        // app_data, ordinal 0 goes to user_data, and other
                                        // ordinals are dropped.
                                        if (mappingType != 0) {
                                            val sectionIndex = EnumOrdinals.ordinal(mappingType)
                                            if (sectionIndex != 0) {
                                                if (sectionIndex == 1) {
                                                    val appRule = transformer[capiFieldNew] as AppEventRule?
                                                    if (appRule != null) {
                                                        val fieldId = appRule.field
                                                        if (fieldId != 0) {
                                                            appData[CapiFieldNames.keyOf(fieldId)] = value
                                                        }
                                                    }
                                                }
                                            } else if (capiFieldNew == AppEventField.USER_DATA) {
                                                try {
                                                    // USER_DATA holds a JSON object string whose fields
                                                    // are merged into user_data. A malformed string is
                                                    // logged and skipped, and the other fields still go
                                                    // through.
                                                    userData.putAll(com.facebook.internal.h0.h(JSONObject(value as String)))
                                                } catch (err: JSONException) {
                                                    com.facebook.c.v(
                                                        LoggingBehavior.APP_EVENTS,
                                                        "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents JSONException: \n%s\n%s",
                                                        value,
                                                        err
                                                    )
                                                }
                                            } else {
                                                val userRule = transformer[capiFieldNew] as AppEventRule?
                                                if (userRule != null) {
                                                    val fieldId = userRule.field
                                                    if (fieldId != 0) {
                                                        userData[CapiFieldNames.keyOf(fieldId)] = value
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // It's not a known field.
                                    val isCustomEventsField = key == "custom_events"
                                    val isString = value is String
                                    // Only a String custom_events value on a CUSTOM_APP_EVENTS
                                    // event is expanded. Other unknown keys are kept only if they
                                    // are one of the three data-processing option names.
                                    if (eventTypeGaming != 2 || !isCustomEventsField || !isString) {
                                        var matchedOption = 0
                                        for (option in EnumOrdinals.values(3)) {
                                            val optionKey = when (option) {
                                                1 -> "data_processing_options"
                                                2 -> "data_processing_options_country"
                                                3 -> "data_processing_options_state"
                                                else -> throw NullPointerException()
                                            }
                                            if (optionKey == key) {
                                                matchedOption = option
                                                break
                                            }
                                        }
                                        // Keys that are neither known fields nor processing
                                        // options are dropped.
                                        if (matchedOption != 0) {
                                            processingOptions[key] = value
                                        }
                                    } else {
                                        // Custom event: parse its original custom_events field.
                                        val originalCustomValueFromEvent = value as String
                                        val parsedEvents = ArrayList<Map<String, Any>>()
                                        // Evaluates to null when the JSON is malformed or holds no
                                        // items, and no custom data is added then.
                                        val transformedEvents: List<Map<String, Any>>? = run parse@{
                                            try {
                                                val items = com.facebook.internal.h0.g(JSONArray(originalCustomValueFromEvent))
                                                for (item in items) {
                                                    // Each array element must itself be a JSON object
                                                    // string.
                                                    parsedEvents.add(com.facebook.internal.h0.h(JSONObject(item as String)))
                                                }
                                            } catch (err: JSONException) {
                                                com.facebook.c.v(
                                                    LoggingBehavior.APP_EVENTS,
                                                    "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents JSONException: \n%s\n%s",
                                                    originalCustomValueFromEvent,
                                                    err
                                                )
                                                return@parse null
                                            }
                                            if (parsedEvents.isEmpty()) {
                                                return@parse null
                                            }
                                            val result = ArrayList<Map<String, Any>>()
                                            // Create data for each line item.
                                            for (item in parsedEvents) {
                                                val custom_data = LinkedHashMap<String, Any>()
                                                val data = LinkedHashMap<String, Any>()
                                                for (itemKey in item.keys) {
                                                    val ga4CapiField = CustomEventField.values().find { it.rawValue == itemKey }
                                                    val rule = (CapiTransformer.customEventRules as Map<Any?, Any?>)[ga4CapiField] as CustomEventRule?
                                                    if (ga4CapiField != null && rule != null) {
                                                        val cgWS = rule.field
                                                        val section = rule.section
                                                        // Section 3 goes into the nested custom_data map.
                                                        // Section 0 goes into the top-level event map, but
                                                        // only for the event name and event time. Other
                                                        // sections are dropped.
                                                        if (section != 0) {
                                                            if (section == 3) {
                                                                val outputKey = CapiFieldNames.customKeyOf(cgWS)
                                                                val rawValue = item[itemKey] as Any
                                                                custom_data[outputKey] =
                                                                    CapiTransformer.normalizeValue(rawValue, itemKey) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val outputKey = CapiFieldNames.customKeyOf(cgWS)
                                                                if (ga4CapiField == CustomEventField.EVENT_NAME && item[itemKey] as String? != null) {
                                                                    var graphEventName = item[itemKey] as String
                                                                    val nameMapping = CapiTransformer.eventNameMapping as Map<Any?, Any?>
                                                                    // Names found in the mapping are renamed, and an
                                                                    // entry with a null rule becomes the empty string.
                                                                    // Names not in the mapping pass through unchanged.
                                                                    if (nameMapping.containsKey(graphEventName)) {
                                                                        val mapping = nameMapping[graphEventName] as EventNameRule?
                                                                        graphEventName = if (mapping != null) mapping.graphName else ""
                                                                    }
                                                                    data[outputKey] = graphEventName
                                                                } else if (ga4CapiField == CustomEventField.EVENT_TIME && item[itemKey] as Int? != null) {
                                                                    val rawValue = item[itemKey] as Any
                                                                    data[outputKey] =
                                                                        CapiTransformer.normalizeValue(rawValue, itemKey) as Any
                                                                }
                                                            } catch (err: ClassCastException) {
                                                                com.facebook.c.v(
                                                                    LoggingBehavior.APP_EVENTS,
                                                                    "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ",
                                                                    err.stackTraceToString()
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // custom_data is attached only when at least one
                                                // field mapped into it.
                                                if (custom_data.isNotEmpty()) {
                                                    data["custom_data"] = custom_data
                                                }
                                                // Every parsed item yields one event map, even when
                                                // none of its keys mapped.
                                                result.add(data)
                                            }
                                            result
                                        }
                                        if (transformedEvents != null) {
                                            customData.addAll(transformedEvents)
                                        }
                                    }
                                }
                            }
                        }

                        // make API request body
                        if (eventTypeGaming != 3) {
                            val install_timestamp = eventPayload["install_timestamp"]

                            // Construct a global payload.
                            val payload = LinkedHashMap<String, Any>()
                            payload["action_source"] = "app"
                            payload["user_data"] = userData
                            payload["app_data"] = appData
                            // For data processing options, extend it
                            payload.putAll(processingOptions)

                            val eventIndex = EnumOrdinals.ordinal(eventTypeGaming)
                            if (eventIndex != 0) {
                                // One request payload is built per custom event. A
                                // CUSTOM_APP_EVENTS event with no usable custom data sends
                                // nothing.
                                if (eventIndex == 1 && customData.isNotEmpty()) {
                                    // Create a request payload for each custom event.
                                    val customPayloads = ArrayList<Map<String, Any>>()
                                    for (customDataItem in customData) {
                                        val eventMap = LinkedHashMap<String, Any>()
                                        eventMap.putAll(payload)
                                        // The item is merged after the shared payload, so its keys
                                        // override shared keys with the same name.
                                        eventMap.putAll(customDataItem)
                                        customPayloads.add(eventMap)
                                    }
                                    eventsData = customPayloads
                                }
                            } else if (install_timestamp != null) {
                                val payloadMobileAppInstall = LinkedHashMap<String, Any>()
                                payloadMobileAppInstall.putAll(payload)
                                payloadMobileAppInstall["event_name"] = "MobileAppInstall"
                                payloadMobileAppInstall["event_time"] = install_timestamp
                                eventsData = listOf(payloadMobileAppInstall)
                            }
                        }
                    }
                    if (eventsData != null) {
                        // When eventsData is set it is never empty, so the queue holds at least
                        // one event from here on.
                        CapiRequestSender.eventQueue.addAll(eventsData)
                        // Only keep limited number of events in the list
                        val removeNumber =
                            maxOf(0, CapiRequestSender.eventQueue.size - 1000)
                        // The queue is capped at 1000 by dropping the oldest events. For example,
                        // 1003 queued events drop the first 3.
                        if (removeNumber > 0) {
                            CapiRequestSender.eventQueue =
                                CapiRequestSender.eventQueue.drop(removeNumber) as MutableList<Map<String, Any>>
                        }
                        // Determine how many to fire, based on remaining events length
                        val fireSize = minOf(CapiRequestSender.eventQueue.size, 10)
                        // At most 10 events go out per request. These are copied first and then
                        // removed from the queue, so the remainder waits for later calls.
                        val payloadEvents = CapiRequestSender.eventQueue.slice(IntRange(0, fireSize - 1))
                        CapiRequestSender.eventQueue.subList(0, fireSize).clear()
                        val dataForPayload = JSONArray(payloadEvents)
                        val finalPayload = JSONObject(
                            mapOf(
                                "data" to dataForPayload,
                                "accessKey" to CapiRequestSender.credentials.accessKey
                            )
                        )
                        // The access key is masked in the logged copy.
                        val loggedPayload = JSONObject(finalPayload.toString())
                        loggedPayload.put("accessKey", "****")
                        com.facebook.c.v(
                            LoggingBehavior.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                            endpoint,
                            request,
                            loggedPayload.toString(2)
                        )
                        val requestBody = finalPayload.toString()
                        val headers = mapOf(
                            "Content-Type" to "application/json"
                        )
                        val responseCallback = CapiResponseCallback(payloadEvents, 0)
                        try {
                            val connection = URL(endpoint).openConnection() as HttpURLConnection
                            connection.requestMethod = "POST"
                            for (name in headers.keys) {
                                connection.setRequestProperty(name, headers[name])
                            }
                            // This is always true here, because the method was just set to POST,
                            // so the body can be written.
                            connection.doOutput = connection.requestMethod == "POST" ||
                                    connection.requestMethod == "PUT"
                            connection.connectTimeout = 60000
                            val outputStream: OutputStream = BufferedOutputStream(connection.outputStream)
                            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                            writer.write(requestBody)
                            writer.flush()
                            writer.close()
                            outputStream.close()
                            val connResponseSB = StringBuilder()
                            // The response body is read only for accepted codes. For other codes
                            // the callback gets an empty string along with the status.
                            if (CapiRequestSender.acceptedResponseCodes.contains(connection.responseCode)) {
                                BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                                    var line = reader.readLine()
                                    while (line != null) {
                                        connResponseSB.append(line)
                                        line = reader.readLine()
                                    }
                                }
                            }
                            val response = connResponseSB.toString()
                            com.facebook.c.v(
                                LoggingBehavior.APP_EVENTS,
                                "CAPITransformerWebRequests",
                                "\nResponse Received: \n%s\n%s",
                                response,
                                connection.responseCode
                            )
                            responseCallback.invoke(response, connection.responseCode)
                        } catch (err: UnknownHostException) {
                            com.facebook.c.v(
                                LoggingBehavior.APP_EVENTS,
                                "CAPITransformerWebRequests",
                                "Connection failed, retrying: \n%s",
                                err.toString()
                            )
                            // An unresolvable host is reported to the callback as 503.
                            responseCallback.invoke(null, 503)
                        } catch (err: IOException) {
                            // Other I/O failures are only logged, and the callback is not called.
                            com.facebook.c.v(
                                LoggingBehavior.DEVELOPER_ERRORS,
                                "CAPITransformerWebRequests",
                                "Send to server failed: \n%s",
                                err.toString()
                            )
                        }
                    }
                } else {
                    com.facebook.c.v(
                        LoggingBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request
                    )
                }
            }

            3 -> {
                // Rethrows the failure as an uncaught exception.
                val throwable = target as Throwable
                // An OutOfMemoryError is wrapped in another OutOfMemoryError so it stays an Error.
                // Everything else is wrapped in a RuntimeException, and the original is kept as
                // the cause in both cases.
                if (throwable is OutOfMemoryError) {
                    val oom = OutOfMemoryError(
                        "Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    oom.initCause(throwable)
                    throw oom
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (25.0.0).", throwable)
                }
            }

            4 -> {
                val delayedTask = target as TaskQueue
                (delayedTask.queue as TaskQueue).verifyIsCurrentThread()
                // A null future means the task was already cancelled or run, so nothing runs. The
                // task is marked done before it runs.
                if ((delayedTask.scheduledFuture as ScheduledFuture<*>?) != null) {
                    delayedTask.markDone()
                    (delayedTask.task as Runnable).run()
                }
            }

            5 -> {
                val view = target as AutoEraseAnimationView
                view.startAutoErase()
            }

            6 -> {
                val view =
                    target as app.jt.passportphotomaker.views.AutoEraseAnimationView
                view.startAutoErase()
            }

            7 -> {
                val scheduledCheck = target as ScheduledCheck
                val job = scheduledCheck.job
                if (job != null) {
                    val flags = job.state as JobState
                    // A cancelled or completed job is skipped, but the pending reference is
                    // cleared in every case so a new check can be scheduled.
                    if (!flags.cancelled && !flags.completed) {
                        job.execute()
                    }
                }

                scheduledCheck.pending = null
            }

            8 -> {
                val buttonHover = target as ImageView
                // Returns the button to normal size over 200 ms.
                buttonHover.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
            }

            9 -> {
                val carouselLayoutManager = (target as CarouselLayoutManager)
                carouselLayoutManager.o0()
            }

            10 -> {
                val relWebview = target as ToggleLayout
                relWebview.setActive(true)
            }

            11 -> {
                val builder = target as PendingBatch
                // Flushing is skipped while instrumentation is disabled for PendingBatch. Any
                // throwable is reported rather than propagated.
                if (!InstrumentationLogger.isDisabled(
                        PendingBatch::class.java
                    )
                ) {
                    try {
                        builder.flush()
                    } catch (th: Throwable) {
                        InstrumentationLogger.handleThrowable(
                            PendingBatch::class.java,
                            th
                        )
                    }
                }
            }

            12 -> {
                val adapter = target as LitePlanAdapter
                try {
                    // Exceptions from the refresh are printed and swallowed so the posted callback
                    // cannot crash the looper.
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            13 -> {
                val colorPickerView = target as ColorPickerView
                with(colorPickerView) {
                    e(color)
                    h(d)
                }
            }

            14 -> {
                val combinePhotToolsMenuSheet =
                    (target as AnimationListener).host as CombinePhotosActivity
                combinePhotToolsMenuSheet.binding.menuSheet.startAnimation(
                    combinePhotToolsMenuSheet.menuSheetAnimation
                )
            }

            15 -> {
                val frameLayout = (target as PendingActionLayout)
                val action = frameLayout.pendingAction
                // The action runs once and is then cleared. If it throws, it stays set.
                if (action != null) {
                    action.run()
                    frameLayout.pendingAction = null
                }
            }

            16 -> {
                DeferredRefresh.perform(target as DeferredRefresh)
            }

            17 -> {
                (target as CropImageView).setImageToWrapCropBounds()
            }

            18 -> {
                BatchDispatcher.dispatch(4, target as ArrayList<*>)
            }

            19 -> {
                val presenter = target as Presenter
                val isPopupShowing = presenter.autoCompleteView.isPopupShowing
                with(presenter) {
                    updateEndIcon(isPopupShowing)
                    popupShowing = isPopupShowing
                }
            }

            20 -> {
                val contentLayout = target as RoundedLayout

                contentLayout.clipToOutline = true
                contentLayout.outlineProvider = RoundedOutlineProvider()
                contentLayout.invalidateOutline()
            }

            21 -> {
                val editActivity = (target as ImageLoadListener).activity as EditActivity

                // A null drawable means loading failed. The failure path logs an analytics event
                // and ends the loading state.
                if (editActivity.photoView.drawable != null) {
                    val drawableAsBitmap =
                        (editActivity.photoView.drawable as BitmapDrawable).bitmap
                    editActivity.sourceBitmap = drawableAsBitmap
                    AppState.originalBitmap = drawableAsBitmap
                    AppState.currentBitmap = drawableAsBitmap

                    Log.e("bittmap", "mybitmap" + editActivity.sourceBitmap)

                    // Background removal defaults to on when the preference was never set, and
                    // runs on a new thread.
                    if (PrefsManager.getInstance().prefs.getBoolean(
                            "auto_remove_bg",
                            true
                        )
                    ) {
                        editActivity.showProcessing()
                        Thread(
                            EditActivityTask(
                                editActivity, 5
                            )
                        ).start()
                    } else {
                        // Without background removal, the loaded bitmap becomes the previous,
                        // shown and unfiltered image at once.
                        editActivity.previousBitmap = editActivity.sourceBitmap
                        editActivity.photoView.setPreviousImgBmp(editActivity.sourceBitmap)
                        editActivity.photoView.setImageBitmap(editActivity.sourceBitmap)
                        editActivity.photoView.setNoFilterImgBmp(editActivity.sourceBitmap)
                        editActivity.setLoading(false)
                    }
                } else {
                    Analytics.logEvent(
                        "ai_process_fail", "EditScreen"
                    )
                    editActivity.showFailure()
                    editActivity.setLoading(false)
                    Log.e("Drawable", "Drawable is null")
                }
            }

            22 -> {
                animateOverlayHandles()
            }

            23 -> {
                val eraseActivity = (target as ContextBinder).activity as EraseActivity
                eraseActivity.applyBrush(eraseActivity.brushSize)
            }

            24 -> {
                val eraseActivity = (target as TaskPair).first as EraseActivity
                // Clearing the active tool first lets fill mode and the tint below take effect on
                // a clean state.
                eraseActivity.clearActiveTool()
                val colorRes = NPFog.d(2138930754)
                eraseActivity.modeLabel.setTextColor(
                    eraseActivity.resources.getColor(colorRes)
                )
                eraseActivity.modeIcon.setColorFilter(
                    eraseActivity.resources.getColor(colorRes)
                )

                eraseActivity.setFillMode(true)
                eraseActivity.updateControls()
                eraseActivity.updateBrushPreview()
                // The brush is reapplied last so it uses the controls updated just above.
                eraseActivity.applyBrush(eraseActivity.brushSize)
            }

            25 -> {
                val binding =
                    (target as FAQActivity).binding
                InsetsHelper.requestApplyInsets(binding.rootLayout)
            }

            26 -> {
                IntentRouter.route(target as Intent)
            }

            27 -> {
                loadEmojiMetadata()
            }

            28 -> {
                val runnable = target as TaskPair
                val backfillTask = runnable.first as IndexBackfillTask
                // The transaction result is the number of documents written.
                val documentsWritten = backfillTask.persistence.runTransaction(
                    "Backfill Indexes",
                    BackfillAction(backfillTask, 22)
                ) as Int
                DebugLog.log(
                    1, "IndexBackfiller", "Documents written: %s", documentsWritten
                )
                val delay = IndexBackfillTask.backfillDelay
                val queue = runnable.second as TaskQueue
                // The backfill reschedules itself with the same pair after every run, so it
                // repeats every backfillDelay. If the transaction throws, no next run is
                // scheduled.
                val nextRun = DeferredStartRunnable(runnable, 28)
                queue.enqueueAfterDelay(TimerKind.INDEX_BACKFILL, delay, nextRun)
            }

            else -> {
                val binding =
                    (target as LanguageActivity).binding
                InsetsHelper.requestApplyInsets(binding.rootLayout)
            }
        }
    }

    private fun loadEmojiMetadata() {
        val emojiConfigLoader = target as EmojiConfigLoader
        synchronized(emojiConfigLoader.lock) {
            // A null callback means there is no listener left, so the font is never fetched.
            if (emojiConfigLoader.callback == null) {
                return
            }
        }

        try {
            // Load font config and create typeface, abort on failure
            val fontResult = emojiConfigLoader.fetchFont()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                synchronized(emojiConfigLoader.lock) {}
            }
            // Any non-zero result aborts. The throw is caught below and reported through onFailed.
            if (resultCode != 0) {
                throw RuntimeException(
                    "fetchFonts result is not OK. ($resultCode)"
                )
            }
            val metadataRepo = try {
                // Each begin is paired with an end. The inner typeface section closes at the first
                // endSection and the outer section closes last.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = emojiConfigLoader.context
                val fonts = arrayOf(fontResult)
                TraceSections.begin("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    TypefaceFactory.impl.createFromFonts(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // Load metadata, abort on failure
                val buffer =
                    AppState.mapFile(emojiConfigLoader.context, fontResult.uri)
                // A missing typeface or metadata file is treated as a failure and goes to
                // onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    LifecycleSubscriber(typeface, CoroutineUtils.readMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // Success, safe to init
            synchronized(emojiConfigLoader.lock) {
                val success = emojiConfigLoader.callback
                success?.onLoaded(metadataRepo)
            }
            // cleanUp runs outside the lock on both the success and failure paths.
            emojiConfigLoader.cleanUp()
        } catch (t: Throwable) {
            // Failure, safe to fail
            synchronized(emojiConfigLoader.lock) {
                val failure = emojiConfigLoader.callback
                failure?.onFailed(t)
            }
            emojiConfigLoader.cleanUp()
        }
    }

    private fun animateOverlayHandles() {
        val editActivity = ((target as CallbackRunnable).payload as EditScreenCallback).activity
        val binding = editActivity.binding
        // Nothing is animated until the preview has a drawable.
        if (binding != null && binding.imagePreview.drawable != null) {
            val panel = editActivity.binding
            val imagePreview: View = panel.imagePreview
            val handle1: View = panel.startHandle
            val handle2: View = panel.endHandle
            //Get image area size
            val scaleX = imagePreview.scaleX
            val scaleY = imagePreview.scaleY
            val width = imagePreview.width.toFloat()
            val height = imagePreview.height.toFloat()

            // A zero size means the view is not laid out yet, so no handles are placed.
            if (width == 0f || height == 0f) return

            // physical center of the image area
            val imageCenterX = width / 2f
            val imageCenterY = height / 2f
            val maxWH = minOf(width, height)
            // scale based on image size to avoid oversized handles
            val handleSize = maxWH * 0.1f

            val h1LP = handle1.layoutParams
            val h2LP = handle2.layoutParams

            h1LP.width = handleSize.toInt()
            h1LP.height = handleSize.toInt()
            h2LP.width = handleSize.toInt()
            h2LP.height = handleSize.toInt()

            handle1.layoutParams = h1LP
            handle2.layoutParams = h2LP

            val padding = handleSize / 2f
            val minX = padding
            val maxX = width - padding
            val minY = padding
            val maxY = height - padding

            // Targets are clamped so a whole handle stays inside the area. For 1000 x 800, handle
            // 1 targets (420, 464) and handle 2 targets (580, 528).
            val target1X = (width * 0.42f).coerceIn(minX, maxX)
            val target1Y = (height * 0.58f).coerceIn(minY, maxY)

            val target2X = (width * 0.58f).coerceIn(minX, maxX)
            val target2Y = (height * 0.66f).coerceIn(minY, maxY)

            // Translations are relative to the center of the image area
            val startTX1 = target1X - imageCenterX
            val startTY1 = target1Y - imageCenterY

            val startTX2 = target2X - imageCenterX
            val startTY2 = target2Y - imageCenterY

            handle1.translationX = startTX1
            handle1.translationY = startTY1

            handle2.translationX = startTX2
            handle2.translationY = startTY2

            handle1.visibility = View.VISIBLE
            handle2.visibility = View.VISIBLE

            editActivity.binding.bottomButton.visibility = View.VISIBLE

            //set initial scale
            handle1.scaleX = 1f
            handle1.scaleY = 1f
            handle2.scaleX = 1f
            handle2.scaleY = 1f

            val slideBack = panel.bottomButton

            // The button starts at 85% of the height, measured from the centre. For a height of
            // 800 that is 680 - 400 = 280.
            val btnTargetYInCorner = (height * 0.85f)
            val btnStartYInCenter = (btnTargetYInCorner - imageCenterY)
            slideBack.translationX = 0f
            slideBack.translationY = btnStartYInCenter

            // This is the horizontal gap between the handles, 160 in the 1000 x 800 example.
            val handleSpacing = abs(startTX2 - startTX1)

            val animDuration = 700L
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // The animator is stored on the activity so it can be reached after this method
            // returns.
            editActivity.handleAnimator = animator
            animator.duration = animDuration
            animator.interpolator = AccelerateDecelerateInterpolator()

            // Plays forward once, then back once
            animator.repeatCount = 1
            animator.repeatMode = ValueAnimator.REVERSE
            // The movement amplitude passed to the listener is 4% of the height, 32 px for a
            // height of 800.
            animator.addUpdateListener(
                HandleMoveListener(
                    imagePreview, scaleX, scaleY, handleSpacing, height * 0.04f,
                    handle1, startTX1, startTY1, handle2, startTX2, startTY2
                )
            )
            animator.addListener(
                HandleAnimationEndListener(
                    editActivity, imagePreview, scaleX, scaleY, handle1, startTX1, startTY1,
                    handle2, startTX2, startTY2, slideBack, btnStartYInCenter
                )
            )
            animator.start()
        }
    }
}
