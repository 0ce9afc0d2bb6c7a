/*
 * Fragment that holds named ComponentHandler objects in a ComponentRegistry and passes its
 * lifecycle on to them. Each start, resume, stop and destroy callback first calls the superclass,
 * then stores a state number in the registry (2, 3, 4 or 5), then calls the matching method on
 * every registered handler. Activity results and dump output are passed on in the same way. Saved
 * state is written through the registry on save and read back through it in onCreate.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class ComponentFragment extends androidx.fragment.app.m implements ComponentHost {
    /**
     * Keys are held weakly, so an entry can be dropped once its key is no longer reachable
     * elsewhere.
     */
    public static final WeakHashMap registry = new WeakHashMap();
    public final ComponentRegistry helper = new ComponentRegistry();

    @Override
    public final void addComponent(String name, ComponentHandler component) {
        this.helper.add(name, component);
    }

    @Override
    public final ComponentHandler getComponent(Class componentClass, String name) {
        // The handler is looked up by name and cast to the given class, so a handler of another
        // type throws ClassCastException. A null from the map passes through cast unchanged.
        return (ComponentHandler) componentClass.cast(((Map) this.helper.callbacks).get(name));
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (ComponentHandler component : (Collection<ComponentHandler>) ((Map) this.helper.callbacks).values()) {
            component.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ComponentHandler component : (Collection<ComponentHandler>) ((Map) this.helper.callbacks).values()) {
            component.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.helper.restore(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ComponentRegistry componentRegistry = this.helper;
        // The state is set before the handlers run, so a handler that reads the registry during
        // onDestroy already sees 5.
        componentRegistry.state = 5;
        for (ComponentHandler component : (Collection<ComponentHandler>) ((Map) componentRegistry.callbacks).values()) {
            component.onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ComponentRegistry componentRegistry = this.helper;
        // As in the other lifecycle methods, the new state is stored before any handler is called.
        componentRegistry.state = 3;
        for (ComponentHandler component : (Collection<ComponentHandler>) ((Map) componentRegistry.callbacks).values()) {
            component.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.helper.save(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ComponentRegistry componentRegistry = this.helper;
        componentRegistry.state = 2;
        for (ComponentHandler component : (Collection<ComponentHandler>) ((Map) componentRegistry.callbacks).values()) {
            component.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ComponentRegistry componentRegistry = this.helper;
        componentRegistry.state = 4;
        for (ComponentHandler component : (Collection<ComponentHandler>) ((Map) componentRegistry.callbacks).values()) {
            component.onStop();
        }
    }
}
