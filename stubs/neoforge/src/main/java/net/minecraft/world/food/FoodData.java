package net.minecraft.world.food;

// Stand-in for Minecraft's FoodData: food level and saturation.
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public void setSaturation(float saturationLevel) { this.saturationLevel = saturationLevel; }
}
