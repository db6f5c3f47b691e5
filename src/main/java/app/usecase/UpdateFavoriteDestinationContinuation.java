/*
 * Continuation for SetPlaceSettingUseCase.execute. Its fields are laid out differently from the
 * other continuations in this package: the resumed value goes into state (an Object), and the int
 * counter is label. On resumption it sets the sign bit of label and calls execute again with null
 * and itself.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.UpdateFavoriteDestinationUseCase", f = "UpdateFavoriteDestinationUseCase.kt", l = {20, 23, 25}, m = "execute")
public final class UpdateFavoriteDestinationContinuation extends ContinuationImpl {
    public SetPlaceSettingUseCase continuationTarget;
    // Here result is typed as SetPlaceSettingUseCase.Param and is not written by invokeSuspend.
    public SetPlaceSettingUseCase.Param result;
    public Object state;
    public int label;
    public final SetPlaceSettingUseCase useCase;

    public UpdateFavoriteDestinationContinuation(SetPlaceSettingUseCase setPlaceSettingUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = setPlaceSettingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The flag goes into label, not state; label 2 becomes 0x80000002, which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
