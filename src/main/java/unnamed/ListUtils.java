/*
 * Static helpers plus an abstract font callback: list builders, HTTP header name and value checks,
 * reflection lookups that give null on failure, a reflective flush of a platform theme cache, and
 * a drawable loader with fallbacks. While InstrumentationLogger reports ListUtils as crashing, the
 * reflection helpers return null at once. Otherwise they pass unexpected throwables to it. The
 * class and field lookups for the cache flush are cached in static fields with done flags, so each
 * runs at most once per process.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LongSparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils implements BasicCallback {
    /**
     * Switched off for good once the compat drawable path throws NoClassDefFoundError, so later
     * loads go straight to the platform lookup.
     */
    public static volatile boolean isVectorCompatEnabled = true;
    public static Field cacheField;
    public static boolean cacheFieldFetched;
    /**
     * Result of the ThemedResourceCache class lookup. It stays null if the class is absent, and
     * classLookupDone prevents a retry.
     */
    public static Class themedResourceCacheClass;
    public static boolean classLookupDone;
    public static Field unthemedEntriesField;
    public static boolean fieldLookupDone;
    public static Field secondaryField;
    public static boolean secondaryFieldFetched;
    public static long shortDelayMs = 3000L;
    public static long longDelayMs = 30000L;
    public static int maxRetries = 3;
    public static volatile boolean isEnabled = true;

    public static final String[] easingNames = new String[]{"standard", "accelerate", "decelerate", "linear"};
    public static final PrimaryPool primaryPool = new PrimaryPool(1);
    public static final SecondaryPool secondaryPool = new SecondaryPool(1);

    /**
     * Empty input gives a new empty list. Otherwise the elements are wrapped in an ArrayCollection
     * and copied into a new ArrayList.
     */
    public static ArrayList newArrayList(Object... elements) {
        Checks.checkParam(elements, "elements");
        if(elements.length == 0) {
            return new ArrayList();
        } else {
            ArrayCollection collection = new ArrayCollection(elements, true);
            return new ArrayList(collection);
        }
    }

    /**
     * Names must be non-empty and use only printable ASCII from '!' to '~'. Space, control
     * characters and anything at 127 or above throw; for example "X Y" fails at index 1.
     */
    public static void checkHeaderName(String name) {
        if(name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }

        int length = name.length();
        for(int i = 0; i < length; ++i) {
            char c = name.charAt(i);
            if('!' > c || c >= 127) {
                String message = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(c), Integer.valueOf(i), name);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * Values allow tab and printable ASCII from space to '~'. The error message includes the value
     * only when HttpUtil does not treat the header as sensitive.
     */
    public static void checkHeaderValue(String value, String name) {
        int length = value.length();

        for(int i = 0; i < length; ++i) {
            char c = value.charAt(i);
            if(c != '\t' && (' ' > c || c >= 127)) {
                StringBuilder builder = new StringBuilder();
                builder.append(HttpUtil.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(c), Integer.valueOf(i), name));
                String suffix;
                if(HttpUtil.isSensitiveHeader(name)) {
                    suffix = "";
                } else {
                    suffix = ": ".concat(value);
                }
                builder.append(suffix);
                throw new IllegalArgumentException(builder.toString());
            }
        }

    }

    /**
     * Returns a new DefaultStrategy when DefaultStrategy.current is null, and a new
     * TypedDelegateAdapter(2) otherwise.
     */
    public static Strategy defaultStrategy() {
        return (Strategy)(DefaultStrategy.current == null ? new DefaultStrategy() : new TypedDelegateAdapter(2));
    }

    @Override
    public void onStart() {
    }

    /**
     * Subclasses receive a loaded typeface here; onFontRequestFailed receives the failure reason
     * instead.
     */
    public abstract void onFontLoaded(Typeface typeface, boolean flag);

    public abstract void onFontRequestFailed(int reason);

    @Override
    public void onFinish() {
    }

    /**
     * Clears the mUnthemedEntries LongSparseArray of the given ThemedResourceCache by reflection.
     * If the class or field is missing, or the read fails, the cache is left as is and only an
     * error is logged.
     */
    public static void flushThemedResourceCache(Object cache) {
        if(!classLookupDone) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }

            classLookupDone = true;
        }

        Class cacheClass = themedResourceCacheClass;
        if(cacheClass != null) {
            if(!fieldLookupDone) {
                try {
                    unthemedEntriesField = cacheClass.getDeclaredField("mUnthemedEntries");
                    unthemedEntriesField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
                }

                fieldLookupDone = true;
            }

            Field field = unthemedEntriesField;
            if(field != null) {
                LongSparseArray entries;

                try {
                    entries = (LongSparseArray) field.get(cache);
                } catch (IllegalAccessException e) {
                    Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
                    entries = null;
                }

                if(entries != null) {
                    entries.clear();
                }

            }
        }
    }

    /**
     * Gives null when the class is missing, while crashing, or on any other throwable, which is
     * passed to InstrumentationLogger.
     */
    public static final Class findClass(String name) {
        if(InstrumentationLogger.isCrashing(ListUtils.class)) {
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
        } catch (Throwable t) {
            InstrumentationLogger.handleThrowable(ListUtils.class, t);
        }
        return null;
    }

    /**
     * Works on a copy of parameterTypes, and a missing method gives null rather than an exception.
     */
    public static final Method findDeclaredMethod(Class clazz, String name, Class... parameterTypes) {
        if(!InstrumentationLogger.isCrashing(ListUtils.class)) {
            try {
                Checks.checkParam(parameterTypes, "args");

                try {
                    return clazz.getDeclaredMethod(name, Arrays.copyOf(parameterTypes, parameterTypes.length));
                } catch (NoSuchMethodException e) {
                }
                return null;
            } catch (Throwable t) {
                InstrumentationLogger.handleThrowable(ListUtils.class, t);
                return null;
            }
        }

        return null;
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        return DrawableManager.get().getDrawable(context, id);
    }

    /**
     * Tries DrawableManager first, through a context that carries the given theme.
     * NoClassDefFoundError disables that path for later calls. IllegalStateException is rethrown
     * when both contexts share a package and otherwise falls back to ColorResources.
     * NotFoundException falls back to Resources.getDrawable, using the given theme or
     * resourceContext's own theme.
     */
    public static Drawable loadDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
        try {
            if(isVectorCompatEnabled) {
                Context themedContext;
                if(theme != null) {
                    // The wrapper carries the given theme, so the drawable resolves against it
                    // rather than against resourceContext's theme.
                    ThemedContextWrapper wrapper = new ThemedContextWrapper(resourceContext);
                    themedContext = wrapper;
                    wrapper.theme = theme;
                } else {
                    themedContext = resourceContext;
                }

                return getDrawableCompat(themedContext, id);
            }
        } catch (NoClassDefFoundError e) {
            isVectorCompatEnabled = false;
        } catch (IllegalStateException e) {
            if(context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }

            return ColorResources.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException e) {
            // falls through to the platform lookup below
        }

        Resources.Theme resolvedTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        ThreadLocal valueCache = ResourcesHelper.typedValueCache;
        return resources.getDrawable(id, resolvedTheme);
    }

    /**
     * Bounds run from 0 to size-1 in steps of 1; an empty collection gives the bounds 0 and -1.
     */
    public static IndexRange indicesOf(Collection collection) {
        Checks.checkParam(collection, "<this>");
        return new IndexRange(0, collection.size() - 1, 1);
    }

    /**
     * Returns -1 for an empty list.
     */
    public static int lastIndex(List list) {
        Checks.checkParam(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Gives null for a missing public method, while crashing, or on other throwables, which go to
     * InstrumentationLogger.
     */
    public static final Method findPublicMethod(Class clazz, String name, Class... parameterTypes) {
        if(!InstrumentationLogger.isCrashing(ListUtils.class)) {
            try {
                return clazz.getMethod(name, Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (NoSuchMethodException e) {
                return null;
            } catch (Throwable t) {
                InstrumentationLogger.handleThrowable(ListUtils.class, t);
                return null;
            }
        }

        return null;
    }

    /**
     * A non-null obj is cast to clazz first, so a mismatched object throws ClassCastException and
     * ends up in InstrumentationLogger. Access and invocation failures give null, as does a null
     * return from the method itself.
     */
    public static final Object invokeMethod(Class clazz, Method method, Object obj, Object... args) {
        if(InstrumentationLogger.isCrashing(ListUtils.class)) {
            return null;
        }
        try {
            Checks.checkParam(clazz, "clazz");
            Checks.checkParam(method, "method");
            Checks.checkParam(args, "args");
            Object target = obj != null ? clazz.cast(obj) : obj;

            try {
                return method.invoke(target, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException e) {
            }
            return null;
        } catch (Throwable t) {
            InstrumentationLogger.handleThrowable(ListUtils.class, t);
            return null;
        }
    }

    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        Checks.checkValue(list, "singletonList(...)");
        return list;
    }

    /**
     * Empty input gives the shared EmptyList.INSTANCE instead of a new list.
     */
    public static List listOfAll(Object... elements) {
        Checks.checkParam(elements, "elements");
        List list;
        if(elements.length > 0) {
            list = ArrayHelpers.asList(elements);
        } else {
            list = EmptyList.INSTANCE;
        }

        return list;
    }

    public static ArrayList newArrayListOf(Object... elements) {
        Checks.checkParam(elements, "elements");
        if(elements.length == 0) {
            return new ArrayList();
        } else {
            ArrayCollection collection = new ArrayCollection(elements, true);
            return new ArrayList(collection);
        }
    }

    /**
     * Takes alternating names and values, such as "Accept", " text/html ". It trims every entry of
     * a copy, checks each name with the value after it, and builds the HeaderList from the trimmed
     * array. Odd counts and null entries throw IllegalArgumentException.
     */
    public static HeaderList headersOf(String... inputNamesAndValues) {
        if(inputNamesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }

        // Cloning keeps the trimming from altering the caller's array.
        String[] namesAndValues = (String[])inputNamesAndValues.clone();
        int length = namesAndValues.length;

        for(int i = 0; i < length; ++i) {
            String entry = namesAndValues[i];
            if(entry == null) {
                throw new IllegalArgumentException("Headers cannot be null");
            }

            namesAndValues[i] = StringHelpers.trim(entry).toString();
        }

        int last = ProgressionUtil.lastElement(0, namesAndValues.length - 1, 2);
        if(last >= 0) {
            int i = 0;
            // The loop visits the names at 0, 2 and so on up to last, checking each with the
            // following value. For four entries with last at 2, the pairs at 0 and 2 are checked.
            // When last is negative the loop is skipped.
            while(true) {
                String name = namesAndValues[i];
                String value = namesAndValues[i + 1];
                checkHeaderName(name);
                checkHeaderValue(value, name);
                if(i == last) {
                    break;
                }

                i += 2;
            }
        }

        return new HeaderList(namesAndValues);
    }

    /**
     * Sizes 0 and 1 are replaced by EmptyList.INSTANCE and a singleton list; larger lists are
     * returned unchanged.
     */
    public static final List optimizeList(List value) {
        int size = value.size();
        List result;
        switch(size) {
            case 0:
                result = EmptyList.INSTANCE;
                break;
            case 1:
                result = singletonListOf(value.get(0));
                break;
            default:
                result = value;
        }

        return result;
    }

    /**
     * Always throws ArithmeticException.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
