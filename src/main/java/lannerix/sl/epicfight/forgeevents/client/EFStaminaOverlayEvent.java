package lannerix.sl.epicfight.forgeevents.client;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.logic.PatchPlayerStatement;
import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.logic.ExecutionStatement;
import lannerix.sl.library.logic.PlayerStatement;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFStaminaOverlayEvent {
    /**
     * Classe que representa o evento customizado de renderização de progresso de stamina.
     *
     * <p>Este evento encapsula as informações necessárias para renderizar a barra de stamina
     * de um jogador, incluindo o evento Forge original, cálculo do progresso da stamina
     * e renderização gráfica.
     * Ele também fornece métodos utilitários para cálculo de cor, conversão de alpha
     * e acesso a informações do player.</p>
     *
     * @see RenderEffect
     * @see PlayerPatch
     * @see LocalPlayer
     * @see Minecraft
     * @see GuiGraphics
     * @see RenderGuiEvent
     * @see Event
     * **/
    public static class RenderEvent extends Event {
        private final PlayerPatch<?> playerPatch;
        private final LocalPlayer player;
        private final Minecraft mc;
        private final GuiGraphics gui;
        private final RenderGuiEvent.Post forgeEvent;

        /**
         * These fade fields are static, so every RenderEvent instance and every call shares one
         * fade state.
         */
        private static int maxCountTime = 0;
        private static float currentAlpha = 1.0f;
        private static float targetAlpha = 1.0f;
        private static RenderEffect currentEffect = RenderEffect.EASE_OUT;

        public RenderEvent(RenderGuiEvent.Post forgeEvent,
                                 PlayerPatch<?> playerPatch,
                                 LocalPlayer player,
                                 GuiGraphics gui) {
            this.forgeEvent = forgeEvent;
            this.mc = Minecraft.m_91087_();
            this.playerPatch = playerPatch;
            this.player = player;
            this.gui = gui;
        }

        /**
         * Método principal para renderizar a barra de stamina na tela.
         *
         * <p>Este método aplica um efeito visual específico ({@link RenderEffect}),
         * calcula o progresso e cores e desenha a barra completa.</p>
         *
         * @param effect Efeito de renderização a ser aplicado (DIRECT, EASE_IN ou EASE_OUT).
         * @param x Posição X inicial na tela.
         * @param y Posição Y inicial na tela.
         * @param barWidth Largura total da barra.
         * @param barHeight Altura total da barra.
         *
         * @see RenderEffect
         * **/
        public void renderStaminaBar(RenderEffect effect, int x, int y, int barWidth, int barHeight) {
            // The chosen effect is stored statically and persists into the overload that takes no
            // effect.
            currentEffect = effect;

            float progress = getProgressStamina();
            updateAlpha(progress);

            int baseColor = calculateColor(progress);
            // Bar fills upward from y; e.g. height 40 at progress 0.5 gives 20 pixels filled.
            int filledHeight = (int)(barHeight * progress);

            int staminaColor = convertAlpha(baseColor, (int)(255 * currentAlpha));

            float minBgAlpha = 0.02f;
            float maxBgAlpha = 0.025f;
            // Background alpha spans only 0.02 to 0.025, i.e. 5 to 6 out of 255 after the int
            // cast.
            float backgroundAlpha = minBgAlpha + (maxBgAlpha - minBgAlpha) * progress;
            int backgroundColor = convertAlpha(0, (int)(255 * backgroundAlpha));

            // At exactly full stamina the background is skipped, leaving only the fill.
            if (progress != 1.0f) {
                gui.m_280509_(x, y - barHeight, x + barWidth, y, backgroundColor);
            }

            if (filledHeight > 0) {
                gui.m_280509_(x, y - filledHeight, x + barWidth, y, staminaColor);
            }
        }

        /**
         * Renderiza a barra de stamina com cores constantes, sem efeitos de fade ou transição.
         *
         * @param x Posição X inicial na tela.
         * @param y Posição Y inicial na tela.
         * @param barWidth Largura total da barra.
         * @param barHeight Altura total da barra.
         *
         * **/
        public void renderStaminaBar(int x, int y, int barWidth, int barHeight) {
            // Uses currentAlpha as last computed by the effect overload but does not update it.
            float progress = getProgressStamina();

            int baseColor = calculateColor(progress);
            int filledHeight = (int)(barHeight * progress);
            int staminaColor = convertAlpha(baseColor, (int)(255 * currentAlpha));

            // Alpha 8 with black RGB, a fixed faint background.
            int backgroundColor = convertAlpha(0, 8);

            gui.m_280509_(x, y - barHeight, x + barWidth, y, backgroundColor);
            gui.m_280509_(x, y - filledHeight, x + barWidth, y, staminaColor);
        }

        /**
         * Calcula o progresso atual da stamina do player (0.0 a 1.0).
         *
         * @return valor normalizado do estado de stamina do jogador
         ***/
        public float getProgressStamina() {
            float actualStamina = playerPatch.getStamina();
            float maxStamina = playerPatch.getMaxStamina();
            // With max stamina 0 this gives NaN or infinity; min caps only the upper bound at 1.
            float progress = actualStamina / maxStamina;
            return Math.min(progress, 1.0f);
        }

        /**
         * Calcula a cor baseada no progresso da stamina, com transição do verde /vermelho/laranja.
         *
         * @param progress Progresso normalizado da stamina.
         * @return Cor correspondente.
         * **/
        public int calculateColor(float progress) {
            // Hue ranges 0 at empty to 0.4 at full, so colour moves from red through orange and
            // yellow toward green.
            float hue = progress * 0.4f;
            return Color.HSBtoRGB(hue, 0.9f, 0.9f);
        }

        public int convertAlpha(int rgbColor, int alpha) {
            // Replaces the top byte with alpha; callers pass 0 to 255, and larger values would
            // spill past the byte.
            return (alpha << 24) | (rgbColor & 0x00FFFFFF);
        }

        private void updateAlpha(float progress) {
            float actualStamina = playerPatch.getStamina();
            float maxStamina = playerPatch.getMaxStamina();

            switch (currentEffect) {
                case DIRECT -> handleDirectEffect(actualStamina, maxStamina);
                case EASE_IN -> handleEaseInEffect(actualStamina, maxStamina, progress);
                case EASE_OUT -> handleEaseOutEffect(actualStamina, maxStamina);
            }

            float alphaSpeed = 0.2f;
            // Moves 20% of the remaining distance per call, so the fade speed depends on frame
            // rate.
            currentAlpha += (targetAlpha - currentAlpha) * alphaSpeed;
        }

        private void handleDirectEffect(float actualStamina, float maxStamina) {
            // Exact float equality; stamina just below max keeps the bar fully visible.
            if (actualStamina == maxStamina) targetAlpha = 0.0f;
            else targetAlpha = 1.0f;
        }

        private void handleEaseInEffect(float actualStamina, float maxStamina, float progress) {
            // Below max the target equals progress, so the bar gets more opaque as stamina
            // refills.
            if (actualStamina < maxStamina) { targetAlpha = progress; }
            else { targetAlpha = 0.1f; }
        }

        private void handleEaseOutEffect(float actualStamina, float maxStamina) {
            if (actualStamina == maxStamina) {
                // Holds full opacity for about one second of frames after stamina becomes full.
                if (maxCountTime < convertTime(1)) {
                    ++maxCountTime;
                    targetAlpha = 1.0f;
                } else {
                    // Fade starts at 10 seconds worth of frames and ends at 40; at 60 fps, count
                    // 1500 gives t = 0.5, easeOut 0.75, target 0.25.
                    float t = (float)(maxCountTime - convertTime(10)) / convertTime(30);
                    t = Math.min(Math.max(t, 0.0f), 1.0f);
                    float easeOut = 1 - (1 - t) * (1 - t);
                    targetAlpha = 1.0f - easeOut;
                    
                    ++maxCountTime;
                }
            } else {
                // Any drop below max restarts the whole hold-and-fade timer.
                maxCountTime = 0;
                targetAlpha = 1.0f;
            }
        }

        /**
         * Frames are the unit because the counters advance once per render call, not per tick.
         */
        public int convertTime(int seconds) { return getFrameRates() * seconds; }

        public PlayerPatch<?> getPlayerPatch() { return playerPatch; }

        public int getFrameRates() { return mc.m_260875_(); }

        public int getRefreshRate() { return mc.m_91268_().m_85377_(); }

        public Player getPlayer() { return player; }

        public GuiGraphics getGui() { return gui; }

        public float getStamina() { return playerPatch.getStamina(); }

        public float getMaxStamina() { return playerPatch.getMaxStamina(); }

        public RenderGuiEvent.Post getForgeEvent() {
            return forgeEvent;
        }
    }

    /**
     * Handler para renderização da barra de stamina.
     * Intercepta o evento {@link RenderGuiEvent.Post} para validar a execução.
     *
     * @param event Forge GUI Event.
     * **/
    @SubscribeEvent
    public static void onRenderOverlayEvent(RenderGuiEvent.Post event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(),
                () -> onRenderOverlayPayload(event));
    }

    /**
     * Lógica de preparação para disparar o evento customizado de renderização.
     *
     * <p>Se o player ou o patch não forem válidos, o evento não será disparado.</p>
     *
     * @param event Forge GUI event original.
     * **/
    private static void onRenderOverlayPayload(RenderGuiEvent.Post event) {
        // Ends quietly when the player or patch is not valid, so RenderEvent listeners can assume
        // both are present.
        if (event == null) { return; }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (!PlayerStatement.isValidPlayer(player)) { return; }

        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (!PatchPlayerStatement.isValidPatchedPlayer(playerPatch)) { return; }

        GuiGraphics gui = event.getGuiGraphics();

        MinecraftForge.EVENT_BUS.post(new RenderEvent(event, playerPatch, player, gui));
    }

    /**
     * Tipos de efeitos de renderização da barra de stamina.
     *
     * <p>Instruções para uso:
     *
     * * <p>{@link #DIRECT} - ativa/desativa a barra imediatamente.
     * * <p>{@link #EASE_IN} - barra surge gradualmente conforme a stamina aumenta.
     * * <p>{@link #EASE_OUT} - barra desaparece suavemente quando stamina está cheia.
     *
     * @see RenderEvent#renderStaminaBar(RenderEffect, int, int, int, int)
     * **/
    public enum RenderEffect {
        DIRECT,
        EASE_IN,
        EASE_OUT
    }
}
