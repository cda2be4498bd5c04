/*
 * Declares one creative-mode tab for the mod through a DeferredRegister, whose entries appear once
 * SLMEpicFightMod registers it on the mod bus. The tab and TAB_KEY both use MODID as namespace and
 * path, giving slm_epicfight:slm_epicfight, so the key names the registered tab.
 */
package lannerix.sl.epicfight;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SLMEpicFightTab {

    
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, SLMEpicFightMod.MODID);

    public static final RegistryObject<CreativeModeTab> LAZY_UTILITIES = REGISTRY.register(SLMEpicFightMod.MODID, () -> CreativeModeTab.builder()
        .m_257941_(Component.m_237115_("item_group.minecraft." + SLMEpicFightMod.MODID))
        .m_257737_(() -> new ItemStack(Items.f_42750_))
        .m_257501_((parameters, tabData) -> {})
        .m_257652_());

    public static final ResourceKey<CreativeModeTab> TAB_KEY = ResourceKey.m_135785_(
        Registries.f_279569_,
        ResourceLocation.fromNamespaceAndPath(SLMEpicFightMod.MODID, SLMEpicFightMod.MODID)
    );
}
