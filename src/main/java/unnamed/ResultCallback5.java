/*
 * Declares five abstract callbacks around one request: start, finish, response, success and
 * failure.
 */
package unnamed;

public abstract class ResultCallback5 {
    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onResponse(ApiRequest request, ApiResponse response);

    public abstract void onSuccess(Object response);

    public abstract void onFailure(String msg, Throwable stacktrace);
}
