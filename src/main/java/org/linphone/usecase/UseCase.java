/*
 * Wraps each backend request in an RxJava chain. The call runs on a new thread, and a per-endpoint
 * mapper turns the Retrofit Response into success or a Throwable. Results then move to the Android
 * main thread, and any error is handed to the NetworkErrorChecker along with a name for the
 * request. Single-returning methods also unwrap the body into its result type, while Completable
 * ones only signal success. Most mappers require status "ok". killCallback, getPricePerMin,
 * rateApp2, ratingCall2, setAppRating2 and both invite-code methods skip that check. The two
 * fields are set once in the constructor and only read afterwards.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.network.NetworkErrorChecker;

import app.network2.ApiManager;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

/**
 * Raw Single and Function types are mixed with typed returns, so the unchecked-conversion warnings
 * this causes are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class UseCase {
    /**
     * Every error that reaches the end of a chain is given to this object with a request name. The
     * Completable or Single it returns replaces the failed one for the subscriber.
     */
    private final NetworkErrorChecker handlerApi;
    /**
     * Each request method calls it with the same fixed client identifier string first and the
     * caller's BodySample second, and receives Retrofit Responses.
     */
    private final ApiManager apiManager;

    /**
     * Both collaborators are required, and a null for either throws at once.
     */
    public UseCase(ApiManager apiManager, NetworkErrorChecker handlerApi) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(handlerApi, "handlerApi");
        this.apiManager = apiManager;
        this.handlerApi = handlerApi;
    }

    /**
     * Completes only when the reply's status is "ok". Completion, or whatever the handler
     * substitutes, is delivered on the Android main thread.
     */
    public final Completable authFirebase2(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // Order matters here. subscribeOn puts the request on a fresh thread, and the status check
        // runs there. observeOn then switches to the main thread, so the onErrorResumeNext
        // function and the handler run on the main thread.
        Completable completable = apiManager.authFirebase("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$authFirebase$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        // Both the Throwable built by the status check and any transport error
                        // arrive here.
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkCompletable("authFirebase", error);
                    }
                });
        // Asserts the assembled chain is non-null. The message text only labels such a failure.
        Intrinsics.checkNotNullExpressionValue(completable, "fun authFirebase(bodySam…rror)\n            }\n    }");
        return completable;
    }

    // Gives the error-handling functions access to the handler.
    public static final NetworkErrorChecker getHandlerApi$p(UseCase useCase) {
        return useCase.handlerApi;
    }

    /**
     * Emits the ResultAuth once UseCase$authList$1 has found status "ok". The map step relies on
     * that check having already seen a non-null body().
     */
    public final Single<ResultAuth> getAuthList(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // The map to ResultAuth sits before observeOn, so unwrapping runs on the network thread
        // just as the status check does.
        Single single = apiManager.authList("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$authList$1.INSTANCE)
                .map(UseCase$authList$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        // The handler sees only the tag "authList", not this method's name.
                        return getHandlerApi$p(UseCase.this).checkSingle("authList", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun authList(bodySample:…rror)\n            }\n    }");
        return single;
    }

    /**
     * Emits the CallBackResult when its status is "ok". A 200 reply with status "busy" instead
     * errors with "busy" and reaches the handler tagged "callback".
     */
    public final Single<CallBackResult> callback(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Single single = apiManager.callback("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$callback$1.INSTANCE)
                .map(UseCase$callback$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("callback", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun callback(bodySample:…rror)\n            }\n    }");
        return single;
    }

    /**
     * Unlike the other Completable calls, UseCase$callbackKill$1 never reads the status. Any
     * response with isSuccessful() true and a non-null body() completes, even when its status is not "ok".
     */
    public final Completable killCallback(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // Same thread and handler layout as authFirebase2; only the mapper's check differs.
        Completable completable = apiManager.callbackKill("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$callbackKill$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkCompletable("callbackKill", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun callbackKill(bodySam…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Completes only for status "ok". Rejections and transport errors go to the handler tagged
     * "cdrClear".
     */
    public final Completable clearCdr(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.cdrClear("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$cdrClear$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkCompletable("cdrClear", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun cdrClear(bodySample:…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Stricter than the other Single calls. Besides status "ok", UseCase$config$1 requires
     * getData() to be non-null, so an emitted ResultConfig had data when it was checked.
     */
    public final Single<ResultConfig> getConfig(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Single single = apiManager.config("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$config$1.INSTANCE)
                .map(UseCase$config$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("config", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun config(bodySample: B…rror)\n            }\n    }");
        return single;
    }

    /**
     * Calls apiManager.getCurrency and tags failures "getCurrency", so the handler sees that name
     * rather than this method's.
     */
    public final Single<GetCurrencyData> getDisplayCurrency(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Single single = apiManager.getCurrency("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$getCurrency$1.INSTANCE)
                .map(UseCase$getCurrency$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkSingle("getCurrency", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun getCurrency(bodySamp…rror)\n            }\n    }");
        return single;
    }

    /**
     * Emits the GetPhonesResult only for status "ok". Unwrapping happens on the network thread,
     * before the switch to the main thread.
     */
    public final Single<GetPhonesResult> getPhones(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Single single = apiManager.getPhones("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$getPhones$1.INSTANCE)
                .map(UseCase$getPhones$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("getPhones", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun getPhones(bodySample…rror)\n            }\n    }");
        return single;
    }

    /**
     * Completes only for status "ok", and tags failures "install".
     */
    public final Completable install2(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.install("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$install$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkCompletable("install", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun install(bodySample: …rror)\n            }\n    }");
        return completable;
    }

    /**
     * Calls apiManager.paymentClear and completes only for status "ok". Failures are tagged
     * "paymentClear".
     */
    public final Completable clearPayments(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.paymentClear("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$paymentClear$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkCompletable("paymentClear", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun paymentClear(bodySam…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Emits PaymentData only when its status is "ok". Other replies error and go to the handler
     * tagged "paymentOptions".
     */
    public final Single<PaymentData> getPaymentOptions(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Single single = apiManager.paymentOptions("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$paymentOptions$1.INSTANCE)
                .map(UseCase$paymentOptions$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkSingle("paymentOptions", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun paymentOptions(bodyS…rror)\n            }\n    }");
        return single;
    }

    /**
     * No status check here. UseCase$pricePerMin$1 passes any response with isSuccessful() true and a non-null
     * body(), so the emitted ResultPrice may carry a status other than "ok".
     */
    public final Single<ResultPrice> getPricePerMin(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // The flatMap step passes the Response on unchanged when it succeeds. The map step then
        // casts the body, so both steps run on the network thread.
        Single single = apiManager.pricePerMin("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$pricePerMin$1.INSTANCE)
                .map(UseCase$pricePerMin$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("pricePerMin", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun pricePerMin(bodySamp…rror)\n            }\n    }");
        return single;
    }

    /**
     * No status check here. Any response with isSuccessful() true and a non-null body() is emitted as
     * ReviewAppResponse, whatever its status.
     */
    public final Single<ReviewAppResponse> rateApp2(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // Failures, including a 2xx reply with no body, go to the handler tagged "rateApp".
        Single single = apiManager.rateApp("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$rateApp$1.INSTANCE)
                .map(UseCase$rateApp$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("rateApp", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun rateApp(bodySample: …rror)\n            }\n    }");
        return single;
    }

    /**
     * No status check here. Any response with isSuccessful() true and a non-null body() is emitted as
     * CallRatingResponse, whatever its status.
     */
    public final Single<CallRatingResponse> ratingCall2(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // Failures, including a 2xx reply with no body, go to the handler tagged "ratingCall".
        Single single = apiManager.ratingCall("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$ratingCall$1.INSTANCE)
                .map(UseCase$ratingCall$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("ratingCall", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun ratingCall(bodySampl…rror)\n            }\n    }");
        return single;
    }

    /**
     * Completes only for status "ok". Rejections reach the handler tagged "referrer".
     */
    public final Completable referrer2(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.referrer("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$referrer$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkCompletable("referrer", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun referrer(bodySample:…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Completes only for status "ok". Rejections and transport errors reach the handler tagged
     * "removePhone".
     */
    public final Completable removePhone(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.removePhone("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$removePhone$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkCompletable("removePhone", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun removePhone(bodySamp…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Completes only for status "ok". This is the only chain whose error path has two stages, and
     * if the second pass through UseCase$safety$2$1 also fails, that error reaches the subscriber.
     */
    public final Completable safety2(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.safety("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$safety$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        // Errors raised by the handler itself are passed through it once more.
                        return (getHandlerApi$p(UseCase.this)
                                .checkCompletable("safety", error)
                                .onErrorResumeNext(new UseCase$safety$2$1<>(UseCase.this)));
                    }
                });
        // Only the label text differs from the other methods' assertions.
        Intrinsics.checkNotNullExpressionValue(completable, "fun safety(bodySample: B…    }\n            }\n    }");
        return completable;
    }

    /**
     * Emits the ResultData of any 2xx reply that has a body, whatever its status. Errors on the
     * rejection path are worded from getMessage() and tagged "setAppRating".
     */
    public final Single<ResultData> setAppRating2(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Single single = apiManager.setAppRating("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$setAppRating$1.INSTANCE)
                .map(UseCase$setAppRating$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("setAppRating", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun setAppRating(bodySam…rror)\n            }\n    }");
        return single;
    }

    /**
     * Requires status "ok" before emitting, yet words rejections from getMessage() rather than the
     * status. Failures are tagged "setCallRating".
     */
    public final Single<ResultData> setCallRating(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Single single = apiManager.setCallRating("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase$setCallRating$1.INSTANCE)
                .map(UseCase$setCallRating$2.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkSingle("setCallRating", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "fun setCallRating(bodySa…rror)\n            }\n    }");
        return single;
    }

    /**
     * Completes only for status "ok". Rejections reach the handler tagged "setCallbackNumber".
     */
    public final Completable setCallbackNumber(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.setCallbackNumber("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$setCallbackNumber$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkCompletable("setCallbackNumber", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun setCallbackNumber(bo…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Calls apiManager.setCurrency and tags failures "setCurrency", not with this method's name.
     */
    public final Completable setDisplayCurrency(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.setCurrency("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$setCurrency$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this).checkCompletable("setCurrency", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun setCurrency(bodySamp…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Completes only for status "ok". Rejections and transport errors go to the handler tagged
     * "setDisplayNumber".
     */
    public final Completable setDisplayNumber(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        Completable completable = apiManager.setDisplayNumber("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMapCompletable(UseCase$setDisplayNumber$1.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        return getHandlerApi$p(UseCase.this)
                                .checkCompletable("setDisplayNumber", error);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(completable, "fun setDisplayNumber(bod…rror)\n            }\n    }");
        return completable;
    }

    /**
     * Emits the PromoCodeResponse of any response with isSuccessful() true and a non-null body(); the caller
     * reads its status. Failures are tagged "getInviteCode".
     */
    public final Single<PromoCodeResponse> getInviteCode(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // Uses a method reference and a lambda instead of a mapper class. The lambda reads
        // handlerApi directly, so getHandlerApi$p is not needed here.
        return apiManager.getInviteCode("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase::bodyOf)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> handlerApi.checkSingle("getInviteCode", error));
    }

    /**
     * Like getInviteCode: the PromoCodeSubmitResponse is emitted whatever its status, which the
     * caller compares with OK.
     */
    public final Single<PromoCodeSubmitResponse> setInviteCode(BodySample bodySample) {
        Intrinsics.checkNotNullParameter(bodySample, "bodySample");
        // Shares bodyOf with getInviteCode, so the two calls accept and reject replies by the same
        // rule.
        return apiManager.setInviteCode("ExampleDialer-Android/17.5.22", bodySample)
                .subscribeOn(Schedulers.newThread())
                .flatMap(UseCase::bodyOf)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> handlerApi.checkSingle("setInviteCode", error));
    }

    // The body of a 2xx response, or the same fallback error text as the other checks.
    private static <T> Single<T> bodyOf(Response<T> it) {
        // Retrofit's Response.body() returns the same stored object on each call, so this null
        // check also covers the value emitted on the next line.
        if (it.isSuccessful() && it.body() != null) {
            return Single.just(it.body());
        }
        // No body is read on this path. Every rejection, including a 2xx reply without a body,
        // carries only this fixed text.
        return Single.error(new Throwable("something went wrong"));
    }
}
