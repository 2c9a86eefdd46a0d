/*
 * An empty ViewModel with no fields, methods or state.
 */
package com.obmerio.apps.rngandroid.ui.lottery

import androidx.lifecycle.ViewModel

class NewLotteryViewModel : ViewModel()
