package unnamed;

/**
 * {@link RecordBase} implementation that takes a timestamp, metadata and an optional label string.
 */
public final class TimedRecord extends RecordBase {

    public final String label;
    public final long time;
    public final RecordMeta meta;

    /**
     * The label may be null, and then getPattern returns null rather than throwing.
     */
    public TimedRecord(String label, long time, RecordMeta meta) {
        this.label = label;
        this.time = time;
        this.meta = meta;
    }


    @Override
    public final long getTimestamp() {
        return time;
    }


    @Override
    public final PatternHolder getPattern() {
        // The field is read into a local once, so the null check and the parse see the same value.
        String label = this.label;
        if (label == null) {
            return null;
        }
        // An unparsable label yields no pattern
        try {
            return PatternHolders.parse(label);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }


    @Override
    public final BufferedByteSource getMeta() {
        return meta;
    }

}
