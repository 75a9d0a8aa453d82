/* Stand-in for the pelvador live SDK, which no registry serves: the VSS modules' result callback. */
package pelvador.com.vss2;

public interface CallBack<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}
