/*
 * Coroutine body that deletes one barcode through the repository's dao and resolves with the
 * number of rows deleted. create makes a fresh copy of the lambda bound to a new completion,
 * invoke builds that copy and runs it at once, and invokeSuspend does the work. The delete is a
 * blocking call with no suspension point, so the body finishes in a single step.
 */
package app.barcode;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import internal.DebugMetadata;
import internal.SuspendLambda;

import results.ResultKt;

import concurrent.CoroutineScope;

@DebugMetadata(
    c = "easy.launcher.qrscanner.data.BarcodeRepository$delete$2",
    f = "BarcodeRepository.kt",
    l = { },
    m = "invokeSuspend"
)
public final class DeleteBarcodeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Integer>, Object> {
    public final BarcodeRepository repository;
    public final BarcodeEntity barcode;
    public DeleteBarcodeContinuation(BarcodeRepository repository, BarcodeEntity barcode, Continuation2<? super DeleteBarcodeContinuation> cont) {
        super(2, cont); this.repository = repository; this.barcode = barcode;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> cont) {
        return (Continuation2<Unit>) (Continuation2) new DeleteBarcodeContinuation(repository, barcode, (Continuation2<? super DeleteBarcodeContinuation>)cont);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation2<? super Integer> cont) {
        return ((DeleteBarcodeContinuation) (Object) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resumed value is rethrown before any delete is attempted.
        ResultKt.throwOnFailure(value);
        return new Integer(repository.dao.delete(barcode));
    }
}
