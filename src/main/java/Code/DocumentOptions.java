package Code;

/**
 * The size of the printed page in points (1/72 inch), such as 612 by 792 for US Letter.
 */
public class DocumentOptions
{
	public double width;
	public double height;

	public DocumentOptions(double width, double height)
	{
		this.width = width;
		this.height = height;
	}
}
