/*
 * A scope coroutine that keeps a context and thread-element state saved per thread, so that
 * afterResume can restore the thread's context before it resumes the delegate continuation. The
 * constructor adds UndispatchedMarker to the context when it is absent. When the continuation has
 * no CoroutineDispatcher interceptor, the constructor briefly applies and restores the context and
 * saves the result. afterResume restores and clears any saved state, then resumes the delegate
 * under the delegate's own context.
 */
package unnamed;

public final
class UndispatchedCoroutine extends ScopeCoroutine {
	/**
	 * Set once any state is saved, so that afterResume skips the thread-local lookup when nothing
	 * was ever saved.
	 */
	private volatile boolean threadLocalIsSet;
	public final ThreadLocal threadLocal;

	public
	UndispatchedCoroutine(final Continuation2 continuation, final CoroutineContext coroutineContext) {
		super(continuation, coroutineContext.get(UndispatchedMarker.INSTANCE) == null ? coroutineContext.plus(UndispatchedMarker.INSTANCE) : coroutineContext);
		this.threadLocal = new ThreadLocal();
		if (!(continuation.getContext().get(InterceptorKey.INSTANCE) instanceof CoroutineDispatcher)) {
			final Object t = WindowUtils.updateThreadContext(coroutineContext, null);
			WindowUtils.restoreThreadContext(coroutineContext, t);
			this.saveThreadLocal(coroutineContext, t);
		}
	}

	// Returns false when the saved thread state has already been consumed.
	public final boolean tryClearThreadLocal() {
		final boolean alreadyRestored = this.threadLocalIsSet && this.threadLocal.get() == null;
		this.threadLocal.remove();
		return !alreadyRestored;
	}

	public final void saveThreadLocal(final CoroutineContext coroutineContext, final Object o) {
		this.threadLocalIsSet = true;
		this.threadLocal.set(new ValuePair(coroutineContext, o));
	}

	@Override
	public final void afterResume(final Object o) {
		final boolean atomicGetAcquire = this.threadLocalIsSet;
		final ThreadLocal threadLocal = this.threadLocal;
		if (atomicGetAcquire) {
			final ValuePair valuePair = (ValuePair) threadLocal.get();
			if (valuePair != null) {
				WindowUtils.restoreThreadContext((CoroutineContext) valuePair.first, valuePair.second);
			}
			threadLocal.remove();
		}
		final Object n = WindowUtils.unwrapState(o);
		final Continuation2 continuation2 = this.delegate;
		final CoroutineContext context = continuation2.getContext();
		UndispatchedCoroutine r = null;
		final Object t = WindowUtils.updateThreadContext(context, null);
		if (t != WindowUtils.NO_THREAD_ELEMENTS) {
			r = AppState.updateUndispatchedCompletion(continuation2, context, t);
		}
		try {
			this.delegate.resumeWith(n);
		} finally {
			// The restore is skipped when an undispatched completion was found whose saved state
			// had already been consumed.
			if (r == null || r.tryClearThreadLocal()) {
				WindowUtils.restoreThreadContext(context, t);
			}
		}
	}
}
