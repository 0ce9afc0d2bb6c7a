package unnamed;

/** Thrown when unexpected exceptions are found to be thrown by non-Glide code. */
public final class ForeignCodeException extends RuntimeException
{
    private static final long serialVersionUID = -7530898992688511851L;

    /**
     * Wraps the cause unchanged under a fixed message naming where it came from.
     */
    public ForeignCodeException(Throwable cause)
    {
        super("Unexpected exception thrown by non-Glide code", cause);
    }

}
