/*
 * Registers one player attachment when the attachment registry fills; its default supplier gives
 * false, so a player reads false until their client sends a setting.
 */
package com.zalrovia.rediscovered.registry;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredAttachmentTypes
{
	/** The right-click-dismount setting the player's client last reported; not saved. */
	public static AttachmentType<Boolean> CAN_RIGHT_CLICK_DISMOUNT_DRAGON;

	public static void init(RegisterEvent.RegisterHelper<AttachmentType<?>> helper)
	{
		CAN_RIGHT_CLICK_DISMOUNT_DRAGON = AttachmentType.builder(() -> false).build();
		RediscoveredRegistry.register(helper, "can_right_click_dismount_dragon", CAN_RIGHT_CLICK_DISMOUNT_DRAGON);
	}
}
