// Stand-in for Minecraft's ageable mob: a negative age is a baby; the age is saved.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AgeableMob extends PathfinderMob
{
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level)
	{
		super(type, level);
	}

	public boolean isBaby()
	{
		return this.age < 0;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output)
	{
		super.addAdditionalSaveData(output);
		output.putInt("Age", this.age);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input)
	{
		super.readAdditionalSaveData(input);
		this.age = input.getIntOr("Age", 0);
	}
}
