/*
 * Drives the promo-code screen: intents reach handleEvent and are dispatched by
 * handlePromoCodeAction, which either replaces the state through a reducer object or starts a
 * network call. Each call's result comes back as another reducer passed to updateState, and each
 * error as a ShowError effect. Init loads account data and then fetches the invite code, Apply
 * submits the typed code, Share emits an invite effect built from the state, and CodeChanged
 * stores the typed text. Both network subscriptions go into one CompositeDisposable that onCleared
 * disposes.
 */
package org.linphone.activities.main.promo_code.viewmodel;

import app.device.DeviceInfoRepository2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.network.BaseViewModel2;

import org.linphone.core.tools.Log;
import org.linphone.usecase.BodySample;
import org.linphone.usecase.PromoCodeResponse;
import org.linphone.usecase.PromoCodeSubmitResponse;
import org.linphone.usecase.StatusEnum;
import org.linphone.usecase.UseCase;

import promo.PromoCodeIntent;
import promo.PromoCodeState;
import promo.ShareEvent;

public final class PromoCodeViewModel extends BaseViewModel2<PromoCodeState, PromoCodeIntent, ShareEvent> {
    private final DeviceInfoRepository2 deviceInfoRepository;
    private final CompositeDisposable disposables;
    private final String tag;
    private final UseCase useCase;

    public PromoCodeViewModel(UseCase useCase, DeviceInfoRepository2 deviceInfoRepository) {
        super(new PromoCodeState());
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
        this.useCase = useCase;
        this.deviceInfoRepository = deviceInfoRepository;
        this.tag = PromoCodeViewModel.class.getSimpleName();
        this.disposables = new CompositeDisposable();
        collectEvents();
    }

    @Override
    protected void onCleared() {
        // Disposing before the superclass clears stops in-flight subscriptions from delivering
        // callbacks that would update state or send effects afterwards.
        this.disposables.dispose();
        super.onCleared();
    }

    /**
     * Forwards to updateState; the anonymous subscription callbacks below reach it through this
     * static method instead of calling it directly.
     */
    public static final void access$updateState(PromoCodeViewModel promoCodeViewModel, Function1 update) {
        promoCodeViewModel.updateState(update);
    }

    /**
     * Builds a request from device info with the action get_invite_code; a response replaces the
     * state via SetResponseStateUpdate, and an error becomes a ShowError effect whose message may
     * be null, since Throwable.getMessage can return null.
     */
    private final void fetchInviteCode() {
        BodySample sample = BodySample.create(this.deviceInfoRepository);
        sample.setAction("get_invite_code");
        this.disposables.add(this.useCase.getInviteCode(sample).subscribe(new Consumer<PromoCodeResponse>() {
            @Override
            public final void accept(PromoCodeResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                PromoCodeViewModel.access$updateState(PromoCodeViewModel.this, new SetResponseStateUpdate(response));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PromoCodeViewModel.this.sendEffect(new ShareEvent.ShowError(it.getMessage()));
            }
        }));
    }

    /**
     * The status is reset to UNKNOWN and the notify flag cleared before the request, so an earlier
     * outcome is no longer flagged while this one is pending.
     */
    private final void submitInviteCode(String promoCode) {
        updateState(SetUnknownStatusUpdate.INSTANCE);
        BodySample sample = BodySample.create(this.deviceInfoRepository);
        sample.setAction("set_invite_code");
        sample.setCode(promoCode);
        this.disposables.add(this.useCase.setInviteCode(sample).subscribe(new Consumer<PromoCodeSubmitResponse>() {
            @Override
            public final void accept(PromoCodeSubmitResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Only StatusEnum.OK counts as success; any other status, null included, goes to
                // SubmitFailureStateUpdate, which turns null into UNKNOWN.
                if (response.getStatus() == StatusEnum.OK) {
                    PromoCodeViewModel.access$updateState(PromoCodeViewModel.this, new SubmitSuccessStateUpdate(response));
                } else {
                    PromoCodeViewModel.access$updateState(PromoCodeViewModel.this, new SubmitFailureStateUpdate(response));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PromoCodeViewModel.this.sendEffect(new ShareEvent.ShowError(it.getMessage()));
            }
        }));
    }

    @Override
    public Object handleEvent(PromoCodeIntent action, Continuation continuation) {
        // Delegates to handlePromoCodeAction, whose return value is always Unit.INSTANCE.
        return handlePromoCodeAction(action, continuation);
    }

    protected Object handlePromoCodeAction(PromoCodeIntent action, Continuation continuation) {
        // CodeChanged carries data, so it is matched by type; the other actions are singletons
        // compared by equality.
        if (!(action instanceof PromoCodeIntent.CodeChanged)) {
            if (Intrinsics.areEqual(action, PromoCodeIntent.Apply.INSTANCE)) {
                // Submits the code currently held in the state, which CodeChanged keeps in step
                // with the input; no check for an empty code is made here.
                submitInviteCode(((PromoCodeState) getState().getValue()).getCode());
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(action, PromoCodeIntent.Share.INSTANCE)) {
                // Account name and id come from the state, so they are filled only after Init has
                // applied LoadAccountStateUpdate; the invite code is filled only once the fetch
                // has answered.
                sendEffect(new ShareEvent.ShareInvite(((PromoCodeState) getState().getValue()).getAccountName(), ((PromoCodeState) getState().getValue()).getAccountId(), ((PromoCodeState) getState().getValue()).getInviteCode()));
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(action, PromoCodeIntent.Init.INSTANCE)) {
                // Account data is loaded into the state before the invite code is requested, and
                // the fetch reply changes the state only through SetResponseStateUpdate.
                updateState(LoadAccountStateUpdate.INSTANCE);
                Log.e("new state: " + getState().getValue());
                fetchInviteCode();
                return Unit.INSTANCE;
            }
            // Any other intent is ignored.
            return Unit.INSTANCE;
        }
        String code = ((PromoCodeIntent.CodeChanged) action).getCode();
        // Only the code field changes: typing "AB" after "A" replaces code "A" with "AB" and
        // leaves status, notify flag and account fields untouched.
        updateState(state -> state.copy(code, state.getInviteCode(), state.getNotifyVisible(), state.getStatus(), state.isInvitedByFriend(), state.isAlreadyInvited(), state.getAccountName(), state.getAccountId(), state.getReferrerId()));
        return Unit.INSTANCE;
    }
}
