/*
 * Resolves components by key for a dependency container and, in its other role, assembles a
 * ServiceBundle from seven providers. As a lookup, contextProvider maps component specs to
 * providers, componentMap maps keys to providers and dependencyMap maps set keys to
 * LazySetProviders. collectComponents and collectDependents fill those maps, registerDependencies
 * checks and completes them using only entries already there, and checkBackground runs eager
 * creation. A given instance works in only one role, because the other role's casts fail on its
 * fields.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

// Acts both as a component lookup and as the factory of a ServiceBundle; each role reads the same fields as different types
public final class ComponentRegistry implements ComponentLookup, ProviderFactory {
    /**
     * Fallback used by setByKey for keys with no entry in dependencyMap.
     */
    public static final EmptySetProvider EMPTY_PROVIDER = new EmptySetProvider(0);
    public Object contextProvider;
    public Object componentMap;
    public Object dependencyMap;
    public Object providerRef;
    public Object executorProvider;
    public Object clockProvider;
    public Object extraProvider;

    @Override
    public Object getByClass(Class clazz) {
        return getByKey(ClassPairKey.of(clazz));
    }

    @Override
    public Set setByKey(ClassPairKey classPairKey) {
        ValueProvider provider;
        synchronized (this) {
            // Only the map read is synchronized on this, like providerByKey; provider.get runs
            // after the lock is released, so a slow set build does not hold the registry lock.
            provider = (LazySetProvider) ((HashMap) this.dependencyMap).get(classPairKey);
            if (provider == null) {
                provider = EMPTY_PROVIDER;
            }
        }
        return (Set) provider.get();
    }

    @Override
    public ValueProvider providerByClass(Class clazz) {
        return providerByKey(ClassPairKey.of(clazz));
    }

    @Override
    public DeferredValue deferredByKey(ClassPairKey classPairKey) {
        // A missing key gives a new no-op DeferredValue instead of null. A provider that is
        // already a DeferredValue is returned as is, and any other provider is wrapped with a null
        // handler.
        ValueProvider provider = providerByKey(classPairKey);
        if (provider == null) {
            return new DeferredValue(DeferredValue.NO_OP_HANDLER, DeferredValue.NO_VALUE);
        }
        return provider instanceof DeferredValue ? (DeferredValue) provider : new DeferredValue(null, provider);
    }

    @Override
    public synchronized ValueProvider providerByKey(ClassPairKey classPairKey) {
        ArgumentChecks.checkNotNull(classPairKey, "Null interface requested.");
        return (ValueProvider) ((HashMap) this.componentMap).get(classPairKey);
    }

    /**
     * Components with initMode 1 are always created here, those with initMode 2 only when eager is
     * true, and other modes stay lazy. For example, with eager false a mode-2 component is not
     * created. Afterwards it takes the pending collection from the queue held in executorProvider
     * and sets it to null under the queue's lock, so a later call finds null. If the collection it
     * took holds any element, it throws what ImageLoader.unexpectedElement builds from the
     * iterator.
     */
    public void checkBackground(HashMap map, boolean eager) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ComponentSpec spec = (ComponentSpec) entry.getKey();
            ValueProvider provider = (ValueProvider) entry.getValue();
            int initMode = spec.initMode;
            if (initMode == 1) {
                provider.get();
            } else if (initMode == 2 && eager) {
                provider.get();
            }
        }
        PendingEventQueue queue = (PendingEventQueue) this.executorProvider;
        Collection collection;
        synchronized (queue) {
            collection = queue.pending;
            if (collection != null) {
                queue.pending = null;
            } else {
                collection = null;
            }
        }
        if (collection != null) {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                throw ImageLoader.unexpectedElement(it);
            }
        }
    }

    @Override
    public Object getByKey(ClassPairKey classPairKey) {
        ValueProvider provider = providerByKey(classPairKey);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.contextProvider).get();
        ServiceRegistry registry = (ServiceRegistry) ((InstanceProvider) this.componentMap).get();
        EventStorage storage = (EventStorage) ((InstanceProvider) this.dependencyMap).get();
        WorkScheduler scheduler = (WorkScheduler) ((CachedProvider) this.providerRef).get();
        Executor executor = (Executor) ((InstanceProvider) this.executorProvider).get();
        SyncGuard guard = (SyncGuard) ((InstanceProvider) this.clockProvider).get();
        // Both clocks are created fresh on every call, while the other parts come from their
        // providers; each call returns a new bundle.
        TimeSource clock = new TimeSource(15);
        UptimeSource uptimeClock = new UptimeSource(15);
        HealthMetricsStore metricsStore = (HealthMetricsStore) ((InstanceProvider) this.extraProvider).get();
        ServiceBundle bundle = new ServiceBundle();
        bundle.context = context;
        bundle.registry = registry;
        bundle.storage = storage;
        bundle.scheduler = scheduler;
        bundle.executor = executor;
        bundle.guard = guard;
        bundle.clock = clock;
        bundle.uptimeClock = uptimeClock;
        bundle.metricsStore = metricsStore;
        return bundle;
    }

    @Override
    public DeferredValue deferredByClass(Class clazz) {
        return deferredByKey(ClassPairKey.of(clazz));
    }

    /**
     * Walks every dependency of every registered spec. A set dependency (type 2) with no entry in
     * dependencyMap gets an empty LazySetProvider, so the set resolves to empty. For any other
     * dependency whose key has no provider in componentMap, type 1 throws InstallIdsException
     * naming the spec and key, and the remaining types get a no-op DeferredValue placeholder.
     */
    public void registerDependencies() {
        HashMap map = (HashMap) this.componentMap;
        HashMap map2 = (HashMap) this.dependencyMap;
        for (ComponentSpec spec : (Set<ComponentSpec>) ((HashMap) this.contextProvider).keySet()) {
            for (DependencySpec dependency : (Set<DependencySpec>) spec.dependencies) {
                boolean isSet = dependency.type == 2;
                ClassPairKey classPairKey = dependency.key;
                // A set dependency that already has an entry in dependencyMap also enters this
                // branch, but because its type is 2 it neither throws nor stores anything.
                if ((!isSet) || map2.containsKey(classPairKey)) {
                    if (!map.containsKey(classPairKey)) {
                        int type = dependency.type;
                        if (type == 1) {
                            throw new InstallIdsException("Unsatisfied dependency for component " + spec + ": " + classPairKey);
                        }
                        if (type != 2) {
                            map.put(classPairKey, new DeferredValue(DeferredValue.NO_OP_HANDLER, DeferredValue.NO_VALUE));
                        }
                    }
                } else {
                    Set emptySet = (Set) Collections.EMPTY_SET;
                    LazySetProvider lazySetProvider = new LazySetProvider();
                    lazySetProvider.ready = null;
                    // The pending set is backed by a ConcurrentHashMap, so additions need no
                    // outside lock; ready stays null until the set is built.
                    lazySetProvider.pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    lazySetProvider.pending.addAll(emptySet);
                    map2.put(classPairKey, lazySetProvider);
                }
            }
        }
    }

    /**
     * Handles only specs of kind 0 from the given list and maps each key they provide to the
     * spec's provider from contextProvider. An existing entry is never overwritten; it must be a
     * DeferredValue, such as a placeholder from registerDependencies, or the cast fails. Each such
     * entry adds a kind-14 task pairing it with the new provider to the returned list.
     */
    public ArrayList collectComponents(ArrayList arrayList) {
        HashMap map = (HashMap) this.componentMap;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentSpec spec = (ComponentSpec) it.next();
            if (spec.kind == 0) {
                ValueProvider provider = (ValueProvider) ((HashMap) this.contextProvider).get(spec);
                for (ClassPairKey classPairKey : (Set<ClassPairKey>) spec.providedKeys) {
                    if (!map.containsKey(classPairKey)) {
                        map.put(classPairKey, provider);
                    } else {
                        DeferredValue deferred = (DeferredValue) (ValueProvider) map.get(classPairKey);
                        arrayList2.add(new MultiTaskRunnable(14, deferred, provider));
                    }
                }
            }
        }
        return arrayList2;
    }

    /**
     * Groups the providers of every spec whose kind is not 0 by provided key, so several
     * components can feed one set. A key already in dependencyMap yields one kind-15 task per
     * provider, each pairing the existing LazySetProvider with that provider. Any other key gets a
     * new LazySetProvider seeded with all its providers. For example, two such specs both
     * providing an absent key K give one provider holding both, and no tasks.
     */
    public ArrayList collectDependents() {
        HashMap map2 = (HashMap) this.dependencyMap;
        ArrayList arrayList = new ArrayList();
        HashMap map = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.contextProvider).entrySet()) {
            ComponentSpec spec = (ComponentSpec) entry.getKey();
            if (spec.kind != 0) {
                ValueProvider provider = (ValueProvider) entry.getValue();
                for (ClassPairKey classPairKey : (Set<ClassPairKey>) spec.providedKeys) {
                    if (!map.containsKey(classPairKey)) {
                        map.put(classPairKey, new HashSet<>());
                    }
                    ((Set) map.get(classPairKey)).add(provider);
                }
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            if (map2.containsKey(entry2.getKey())) {
                LazySetProvider lazySetProvider = (LazySetProvider) map2.get(entry2.getKey());
                for (ValueProvider provider : (Set<ValueProvider>) entry2.getValue()) {
                    arrayList.add(new MultiTaskRunnable(15, lazySetProvider, provider));
                }
            } else {
                ClassPairKey classPairKey2 = (ClassPairKey) entry2.getKey();
                Set set = (Set) (Collection) entry2.getValue();
                LazySetProvider lazySetProvider2 = new LazySetProvider();
                lazySetProvider2.ready = null;
                lazySetProvider2.pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
                lazySetProvider2.pending.addAll(set);
                map2.put(classPairKey2, lazySetProvider2);
            }
        }
        return arrayList;
    }
}
