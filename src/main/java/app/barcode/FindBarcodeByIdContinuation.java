/*
 * Coroutine body that looks up one barcode by id through the repository's dao and resolves with
 * the entity, or null when no row has that id. invoke builds a fresh copy through create, bound to
 * the given completion, and runs invokeSuspend on it straight away. The lookup is blocking and has
 * no suspension point, so the body completes in a single step.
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
    c = "easy.launcher.qrscanner.data.BarcodeRepository$findById$2",
    f = "BarcodeRepository.kt",
    l = { },
    m = "invokeSuspend"
)
public final class FindBarcodeByIdContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super BarcodeEntity>, Object> {
    public final BarcodeRepository repository;
    public final long barcodeId;
    public FindBarcodeByIdContinuation(BarcodeRepository repository, long barcodeId, Continuation2<? super FindBarcodeByIdContinuation> cont) {
        super(2, cont); this.repository = repository; this.barcodeId = barcodeId;
    }

    @Override
    public final Continuation2<Unit> create(final Object value, final Continuation2<?> cont) {
        return (Continuation2<Unit>) (Continuation2) new FindBarcodeByIdContinuation(repository, barcodeId, (Continuation2<? super FindBarcodeByIdContinuation>)cont);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation2<? super BarcodeEntity> cont) {
        return ((FindBarcodeByIdContinuation) (Object) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resumed value before querying.
        ResultKt.throwOnFailure(value);
        return repository.dao.findById(barcodeId);
    }
}
