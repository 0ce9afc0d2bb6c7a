package unnamed;

/**
 * Empty implementation of TypeMarker.
 */
public final class EmptyMarkerImpl implements TypeMarker {}
