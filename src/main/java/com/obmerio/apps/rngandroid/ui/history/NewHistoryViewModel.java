/*
 * An empty ViewModel that holds no state for its screen.
 */
package com.obmerio.apps.rngandroid.ui.history;

import androidx.lifecycle.ViewModel;

public class NewHistoryViewModel extends ViewModel {

    public NewHistoryViewModel() {
    }
}
