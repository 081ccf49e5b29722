package net.dalravan.forever_love_sword.gui;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.dalravan.forever_love_sword.mc.ForeverFont;

/**
 * Client-only screen shown as a death screen. Every frame it paints a full-size gradient from two
 * random colours that change every 150 ms, and adds again two 200-by-20 buttons whose press
 * handlers are empty. It then draws every renderable, draws the title through a 2.0 scale call,
 * and draws the optional cause text below using the font from ForeverFont. m_6913_ returns false,
 * and m_86600_ writes this screen into f_96541_.f_91080_ each time it is called.
 */
@OnlyIn(Dist.CLIENT)
public class ForeverScreen extends Screen {
   private final Component causeOfDeath;
   private final Font font;

   /**
    * deathCause may be null; the no-argument constructor passes null, and in that case only the
    * title is drawn.
    */
   public ForeverScreen(@Nullable Component deathCause) {
      super(Component.m_237113_("你死了！"));
      this.causeOfDeath = deathCause;
      this.font = ForeverFont.getFont();
   }

   public ForeverScreen() {
      this(null);
   }

   public boolean m_6913_() {
      return false;
   }
   
   private static long colourSeed() {
	    return System.nanoTime() / 150000000;
	}
   
	/**
	 * Refilled with three random ints every frame, although only the first two are used, as the
	 * gradient's start and end colours.
	 */
	public int[] colors = {100,100};

   public void m_88315_(GuiGraphics guiGraphics,int mouseX, int mouseY, float partialTick) {
	   
	   
	    Random randCol = new Random(colourSeed());
    	colors = new int[] {randCol.nextInt(),randCol.nextInt(),randCol.nextInt()};
        int startColor = colors[0];
        int endColor = colors[1];
        
       guiGraphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, startColor, endColor);
       Component respawnLabel = Component.m_237115_("deathScreen.respawn");
       this.m_169413_();
       // Both buttons are centred, with x = width / 2 - 100 for a width of 200. For a screen
       // height of 240 the base is 240 / 4 = 60, so the buttons sit at y 132 and y 156.
       this.m_142416_(Button.m_253074_(respawnLabel, (p_213120_1_) -> {
      }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 4 + 72, 200, 20).m_253136_());
      Component exitLabel = Component.m_237115_("deathScreen.quit.confirm");
      this.m_142416_(Button.m_253074_(exitLabel, (p_238659_1_) -> {

      }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 4 + 96, 200, 20).m_253136_());
      
      for(Renderable renderable : this.f_169369_) {
         renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
      }      
      guiGraphics.m_280168_().m_85836_();
      guiGraphics.m_280168_().m_85841_(2.0F, 2.0F, 2.0F);
       // Inside the 2.0 scale the x passed is width / 2 / 2; for example, a width of 427 gives 213
       // / 2 = 106 at y 30. The cause text below uses the full width / 2 at y 85.
       guiGraphics.m_280653_(this.font, this.f_96539_, this.f_96543_ / 2 / 2, 30, 16777215);
      guiGraphics.m_280168_().m_85849_();
      if (this.causeOfDeath != null) {
          guiGraphics.m_280653_(this.font, this.causeOfDeath, this.f_96543_ / 2, 85, 16777215);
       }

   }

@Override
public boolean m_7043_() {

	return super.m_7043_();
}

@Override
public void m_86600_() {
	// After the null check, this screen is written back into f_96541_.f_91080_ on every call, so
	// any other value placed there is overwritten at the next call.
	if(f_96541_ != null) {
		f_96541_.f_91080_ = this;
	}
}
}
