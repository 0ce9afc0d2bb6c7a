/*
 * Runs a primary image request with an alternate that starts only after the primary fails, and
 * acts as a single request toward an optional parent. Status changes happen under the lock object
 * passed in, which can be shared with other coordinators. Both requests must be assigned before
 * begin, clear or any query. Success of either request is reported up at once, but a failure
 * reaches the parent only after the alternate also fails. Child requests get permissions only for
 * the primary, or for the alternate once the primary has failed, and only if the parent also
 * allows them.
 */
package unnamed;

// Status codes: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed.
public final class PairRequestCoordinator implements ImageRequestCoordinator, ImageRequest {
    public volatile ImageRequest alternate;
    /**
     * Both statuses start as cleared (3), so a new coordinator reports isCleared true.
     */
    public int alternateStatus = 3;
    public final Object lock;
    public final ImageRequestCoordinator parent;
    public volatile ImageRequest primary;
    public int primaryStatus = 3;

    public PairRequestCoordinator(Object lock, ImageRequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean anySet;
        synchronized (this.lock) {
            ImageRequest primaryRequest = this.primary;
            ImageRequest alternateRequest = this.alternate;
            // The primary is asked first; the alternate is consulted only when the primary has no
            // resource set.
            anySet = primaryRequest.isAnyResourceSet();
            if (!anySet) {
                anySet = alternateRequest.isAnyResourceSet();
            }
        }
        return anySet;
    }

    @Override
    public final boolean isEquivalentTo(ImageRequest request) {
        // Compares pairwise with another coordinator, primary to primary and alternate to
        // alternate; any other request type is never equivalent. This runs outside the lock.
        if (!(request instanceof PairRequestCoordinator)) {
            return false;
        }
        PairRequestCoordinator pairRequestCoordinator = (PairRequestCoordinator) request;
        return this.primary.isEquivalentTo(pairRequestCoordinator.primary) && this.alternate.isEquivalentTo(pairRequestCoordinator.alternate);
    }

    @Override
    public final void onRequestFailed(ImageRequest request) {
        synchronized (this.lock) {
            // Any request other than the alternate counts as a primary failure. The alternate is
            // then started unless it is already running, so a paused alternate gets begin again.
            if (!request.equals(this.alternate)) {
                this.primaryStatus = 5;
                if (this.alternateStatus != 1) {
                    this.alternateStatus = 1;
                    this.alternate.begin();
                }
                return;
            }
            // Only the alternate's failure ends the pair, so only it is passed up to the parent.
            this.alternateStatus = 5;
            ImageRequestCoordinator parentCoordinator = this.parent;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.primaryStatus = 3;
            // The primary is always cleared. The alternate is cleared only if it is not already
            // cleared, so an alternate that never started is not touched.
            this.primary.clear();
            if (this.alternateStatus != 3) {
                this.alternateStatus = 3;
                this.alternate.clear();
            }
        }
    }

    @Override
    public final void onRequestSuccess(ImageRequest request) {
        synchronized (this.lock) {
            // The matching status becomes 4, and the parent is told in every case, even when the
            // request matches neither child.
            if (request.equals(this.primary)) {
                this.primaryStatus = 4;
            } else if (request.equals(this.alternate)) {
                this.alternateStatus = 4;
            }
            ImageRequestCoordinator parentCoordinator = this.parent;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSuccess(this);
            }
        }
    }

    @Override
    public final boolean canSetImage(ImageRequest request) {
        synchronized (this.lock) {
            ImageRequestCoordinator parentCoordinator = this.parent;
            // The parent's veto is checked first, then the asking request must match under
            // matchesRequest; with no parent, only the match counts.
            return (parentCoordinator == null || parentCoordinator.canSetImage(this)) && matchesRequest(request);
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(ImageRequest request) {
        synchronized (this.lock) {
            ImageRequestCoordinator parentCoordinator = this.parent;
            return (parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this)) && matchesRequest(request);
        }
    }

    @Override
    public final boolean canNotifyCleared(ImageRequest request) {
        synchronized (this.lock) {
            ImageRequestCoordinator parentCoordinator = this.parent;
            return (parentCoordinator == null || parentCoordinator.canNotifyCleared(this)) && matchesRequest(request);
        }
    }

    @Override
    public final ImageRequestCoordinator getRoot() {
        ImageRequestCoordinator root;
        synchronized (this.lock) {
            ImageRequestCoordinator parentCoordinator = this.parent;
            // Climbs through the parents to the topmost coordinator, or returns this one when
            // there is no parent.
            root = parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            // True only when both requests are cleared; a failed or completed one keeps this
            // false.
            z = this.primaryStatus == 3 && this.alternateStatus == 3;
        }
        return z;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // Only the primary starts here; the alternate waits for a primary failure. Calling
            // begin again while the primary runs does nothing.
            if (this.primaryStatus != 1) {
                this.primaryStatus = 1;
                this.primary.begin();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            int i = this.primaryStatus;
            // Running when either request has status 1; for example, a failed primary with an
            // alternate that has begun still counts as running.
            z = true;
            if (i != 1) {
                if (this.alternateStatus != 1) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            int i = this.primaryStatus;
            // Complete when either request succeeded, since one success means the image is ready.
            z = true;
            if (i != 4) {
                if (this.alternateStatus != 4) {
                    z = false;
                }
            }
        }
        return z;
    }

    public final boolean matchesRequest(ImageRequest request) {
        // Takes no lock itself and is only called by the permission methods above while they hold
        // it. The alternate qualifies only when the primary status is 5 (failed).
        return request.equals(this.primary) || (this.primaryStatus == 5 && request.equals(this.alternate));
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only running requests are paused, so a cleared, completed or failed one keeps its
            // status.
            if (this.primaryStatus == 1) {
                this.primaryStatus = 2;
                this.primary.pause();
            }
            if (this.alternateStatus == 1) {
                this.alternateStatus = 2;
                this.alternate.pause();
            }
        }
    }
}
