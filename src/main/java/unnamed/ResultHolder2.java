/*
 * Immutable holder wrapping a single SnackbarRecord result.
 */
package unnamed;

public final class ResultHolder2
{
    public final SnackbarRecord result;
    
    public ResultHolder2(final SnackbarRecord result) {
        this.result = result;
    }
}
