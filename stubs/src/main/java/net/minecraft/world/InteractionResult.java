// Stand-in for Minecraft's interaction results.
package net.minecraft.world;

/**
 * A plain enum in this stub, where Minecraft's InteractionResult is a sealed interface with more
 * cases, such as trying again with an empty hand.
 */
public enum InteractionResult
{
	SUCCESS(true),
	SUCCESS_SERVER(true),
	CONSUME(true),
	FAIL(false),
	PASS(false);

	private final boolean consumesAction;

	InteractionResult(boolean consumesAction)
	{
		this.consumesAction = consumesAction;
	}

	public boolean consumesAction()
	{
		return this.consumesAction;
	}
}
