// Stand-in for Blaze3D's image: a PNG decoded through javax.imageio, pixels read as ARGB.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable
{
	private final BufferedImage image;

	private NativeImage(BufferedImage image)
	{
		this.image = image;
	}

	public static NativeImage read(InputStream input) throws IOException
	{
		BufferedImage image = ImageIO.read(input);
		if (image == null)
			throw new IOException("Not an image");
		return new NativeImage(image);
	}

	public int getWidth()
	{
		return this.image.getWidth();
	}

	public int getHeight()
	{
		return this.image.getHeight();
	}

	public int getPixel(int x, int y)
	{
		return this.image.getRGB(x, y);
	}

	/**
	 * Frees nothing here; Blaze3D's close releases the image's native pixel memory.
	 */
	@Override
	public void close()
	{
	}
}
