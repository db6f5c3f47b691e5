/*
 * Copies the three labels of each new photo-option screen info into the text views of the bottom
 * sheet's binding. Updates are skipped while the binding field is null. Each call overwrites all
 * three texts, so the last emitted info wins.
 */
package net.zallerel.driver.app.ui.main.fragment.map_contribute;

import kotlin.Unit;

import app.ui.binding3.TextBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import photo.option.OptionPhotoBottomSheet;

public final class MapContributeOptionBinder extends Lambda implements Function1 {
    public final OptionPhotoBottomSheet fragment;

    public MapContributeOptionBinder(OptionPhotoBottomSheet optionPhotoBottomSheet) {
        super(1);
        this.fragment = optionPhotoBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionPhotoViewModel.ScreenInfo screenInfo = (OptionPhotoViewModel.ScreenInfo) obj;
        TextBaseBinding textBaseBinding = this.fragment.binding;
        if (textBaseBinding != null) {
            textBaseBinding.cameraText.setText(screenInfo.camera);
            textBaseBinding.cancelText.setText(screenInfo.gallery);
            textBaseBinding.libraryText.setText(screenInfo.cancel);
        }
        return Unit.INSTANCE;
    }
}
