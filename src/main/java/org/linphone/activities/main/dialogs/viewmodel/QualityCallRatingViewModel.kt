/*
 * Sends a user's call quality rating through the use case and does not wait for or keep any
 * result. The base class is created with QualityCallRatingState(true), and init calls
 * collectEvents, so handleEvent can pass each RatingEvent to processAction. A SendRating event
 * builds a request body from device info, adds its own call id and rating, and subscribes to the
 * request. Each subscription goes into one CompositeDisposable, which onCleared clears.
 */
package org.linphone.activities.main.dialogs.viewmodel

import androidx.lifecycle.viewModelScope
import app.device.DeviceInfoRepository2
import app.dialogs.QualityCallRatingState
import app.dialogs.RatingEvent
import app.dialogs.SendRating
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.network.BaseViewModel2
import org.linphone.usecase.BodySample
import org.linphone.usecase.ResultData
import org.linphone.usecase.UseCase

class QualityCallRatingViewModel(private val useCase: UseCase, private val deviceInfoRepository: DeviceInfoRepository2) : BaseViewModel2<QualityCallRatingState, RatingEvent, Nothing>(
    QualityCallRatingState(true)
) {

    private val tag = QualityCallRatingViewModel::class.java.simpleName
    /**
     * Holds every rating subscription so that onCleared can dispose of any request that is still
     * running.
     */
    private val disposables = CompositeDisposable()

    init {
        collectEvents()
    }

    override suspend fun handleEvent(event: RatingEvent) {
        processAction(event)
    }

    private suspend fun processAction(action: RatingEvent) {
        // Only SendRating does anything; every other event is ignored.
        when (action) {
            is SendRating -> {
                viewModelScope.launch {
                    // The result and any error of the rating request are ignored
                    disposables.add(useCase.setCallRating(BodySample.create(deviceInfoRepository).copy(action = "set_rating", callId = action.callId, rating = action.rating))
                        .subscribe({ _: ResultData -> }, { _: Throwable -> }))
                }
            }

            else -> Unit
        }
    }

    /**
     * Disposes of pending rating requests before the base cleanup runs, so their callbacks do not
     * fire after the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
