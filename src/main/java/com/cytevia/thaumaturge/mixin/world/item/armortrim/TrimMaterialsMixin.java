/*
 * Lets crystal items act as armor trim materials by intercepting the vanilla
 * ingredient-to-material lookup before its body runs.
 */
package com.cytevia.thaumaturge.mixin.world.item.armortrim;

import com.cytevia.thaumaturge.content.equipment.trim.CrystalTrimMaterials;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TrimMaterials.class)
public class TrimMaterialsMixin {

    @Inject(method = "getFromIngredient", at = @At("HEAD"), cancellable = true)
    private static void thaumaturge$crystalTrimMaterial(HolderLookup.Provider registries, ItemStack ingredient, CallbackInfoReturnable<Optional<Holder.Reference<TrimMaterial>>> cir) {
        // Setting the return value cancels the vanilla lookup, so a crystal's material comes only
        // from CrystalTrimMaterials.find, even when that result is empty; every other ingredient
        // falls through to the vanilla code.
        if (CrystalTrimMaterials.isCrystal(ingredient)) {
            cir.setReturnValue(CrystalTrimMaterials.find(registries, ingredient));
        }
    }
}
