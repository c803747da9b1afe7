package org.linphone.activities.main.promo_code.viewmodel;

import app.device.DeviceInfoRepository2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mvi.BaseViewModel;
import mvi.ViewAction;

import org.linphone.core.tools.Log;
import org.linphone.usecase.BodySample;
import org.linphone.usecase.PromoCodeResponse;
import org.linphone.usecase.PromoCodeSubmitResponse;
import org.linphone.usecase.StatusEnum;
import org.linphone.usecase.UseCase;

import promocode.ErrorEffect;
import promocode.LoadAction;
import promocode.PromoCodeAction;
import promocode.PromoCodeState;
import promocode.SetErrorAction;
import promocode.ShareAction;
import promocode.ShareEffect;
import promocode.SubmitAction;

/**
 * Turns PromoCodeAction values into state updates and one-off effects; network results arrive
 * through RxJava subscriptions.
 */
public final class PromoCodeViewModel extends BaseViewModel {
    private final DeviceInfoRepository2 deviceInfoRepository;
    private final CompositeDisposable disposables;
    private final String tag;
    private final UseCase useCase;

    public PromoCodeViewModel(UseCase useCase, DeviceInfoRepository2 deviceInfoRepository) {
        // Mask 1023 sets all ten bits, so every state field starts from its default.
        super(new PromoCodeState(false, null, null, false, null, null, null, null, false, false, 1023, null));
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
        this.useCase = useCase;
        this.deviceInfoRepository = deviceInfoRepository;
        this.tag = PromoCodeViewModel.class.getSimpleName();
        this.disposables = new CompositeDisposable();
        initialize();
    }

    public static final void access$updateState(PromoCodeViewModel promoCodeViewModel, Function1 update) {
        promoCodeViewModel.updateState(update);
    }

    private final void fetchInviteCode() {
        // Mask -5 clears only bit 2 of the first mask, so the "get_invite_code" argument is used
        // and every other field keeps its device-info value.
        BodySample sample = BodySample.copyWithDefaults(BodySample.Companion.fromDeviceInfo(this.deviceInfoRepository), null, null, "get_invite_code", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, -5, 4194303, null);
        this.disposables.add(this.useCase.getInviteCode(sample).subscribe(new Consumer<PromoCodeResponse>() {
            @Override
            public final void accept(PromoCodeResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Success only replaces the invite-related fields; failure leaves state as it is
                // and reports through ErrorEffect.
                PromoCodeViewModel.access$updateState(PromoCodeViewModel.this, new SetResponseStateUpdate(response));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PromoCodeViewModel.this.sendEffect(new ErrorEffect(it.getMessage()));
            }
        }));
    }

    private final void submitInviteCode(String promoCode) {
        // Resets status to UNKNOWN before the request so an earlier OK or failure is not shown
        // while this one is pending. A network error leaves it at UNKNOWN.
        updateState(SetUnknownStatusUpdate.INSTANCE);
        // Compared with fetchInviteCode, the second mask also clears 8192 (bit 13), which lets the
        // promoCode argument through.
        BodySample sample = BodySample.copyWithDefaults(BodySample.Companion.fromDeviceInfo(this.deviceInfoRepository), null, null, "set_invite_code", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, promoCode, null, null, null, null, null, null, null, null, -5, 4186111, null);
        this.disposables.add(this.useCase.setInviteCode(sample).subscribe(new Consumer<PromoCodeSubmitResponse>() {
            @Override
            public final void accept(PromoCodeSubmitResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Any status other than OK, including null, goes to the failure reducer.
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
                PromoCodeViewModel.this.sendEffect(new ErrorEffect(it.getMessage()));
            }
        }));
    }

    @Override
    public Object handleAction(ViewAction action, Continuation continuation) {
        return handlePromoCodeAction((PromoCodeAction) action, continuation);
    }

    protected Object handlePromoCodeAction(PromoCodeAction action, Continuation continuation) {
        // SetErrorAction carries data, so it is matched by type; the other actions are singletons
        // compared by equality.
        if (!(action instanceof SetErrorAction)) {
            if (Intrinsics.areEqual(action, SubmitAction.INSTANCE)) {
                submitInviteCode(((PromoCodeState) getState().getValue()).getPromoCode());
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(action, ShareAction.INSTANCE)) {
                // Reads current state; before a load completes these may still hold their
                // defaults.
                sendEffect(new ShareEffect(((PromoCodeState) getState().getValue()).getInviteCode(), ((PromoCodeState) getState().getValue()).getAccountName(), ((PromoCodeState) getState().getValue()).getAccountId()));
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(action, LoadAction.INSTANCE)) {
                // Account fields are set before the fetch starts, so Share can use them even if
                // the fetch fails.
                updateState(LoadAccountStateUpdate.INSTANCE);
                Log.e("new state: " + getState().getValue());
                fetchInviteCode();
                return Unit.INSTANCE;
            }
            // Unrecognised actions are ignored.
            return Unit.INSTANCE;
        }
        updateState(new SetErrorStateUpdate(action));
        return Unit.INSTANCE;
    }
}
