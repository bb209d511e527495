package com.android.common_utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps a screen's subscriptions so that they can all be dropped when it goes away.
 */
public class RxManage {

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void add(Subscription subscription) {
        // A cleared CompositeSubscription unsubscribes whatever is added to it, so a new one is
        // taken once the old one has been cleared.
        if (compositeSubscription.isUnsubscribed()) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    /**
     * Unsubscribes everything added so far. The next add creates a fresh composite, so the manager
     * can be used again after clear.
     */
    public void clear() {
        compositeSubscription.unsubscribe();
    }
}
