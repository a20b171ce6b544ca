/*
 * Reads an image resource into the static data buffer, changing the first run of three equal bytes
 * for each of seven marker values, and getImage decodes that buffer into the static image. The
 * first six markers take their replacements from orData in groups of three, so orData needs 18
 * entries, and the seventh writes a fixed byte. While reading, the constructor grows the buffer in
 * 512-byte steps and at the end trims it to the bytes read. A read error is printed and leaves
 * data untrimmed.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class ImageLoader
{
	/**
	 * This is static, so each new loader replaces the bytes that getImage decodes. Call getImage
	 * right after the constructor.
	 */
	public static byte[] data=null;
	public int dataLength=0;
	public InputStream strm = null;
	public boolean tgl1 = true;
	public boolean tgl2 = true;
	public boolean tgl3 = true;
	public boolean tgl4 = true;
	public boolean tgl5 = true;
	public boolean tgl6 = true;
	public boolean tgl7 = true;
	public static Image image=null;

	public ImageLoader(String img,short[] orData)
	{

		try
		{
			strm = this.getClass().getResourceAsStream(img);
			dataLength = strm.available();
			// The buffer starts at the size available() reports and grows while the resource has more.
			data=new byte[dataLength];

			int pos=0;
			int nxtByte=0;
			int cc1=0,cc2=0,cc3=0,cc4=0,cc5=0,cc6=0,cc7=0;

			// each first run of three equal marker bytes is overwritten with replacement values
			while(true)
			{
			   nxtByte = strm.read();
			   if(nxtByte==-1)
				 break;

			   if(pos==data.length)
				data=resize(data,pos+512);
			   // Values above 128 are shifted down by 256 to fit a signed byte, so 200 becomes
			   // -56; the cast alone would give the same result.
			   if(nxtByte>128)
				data[pos] = (byte)(nxtByte-256);
			   else
				data[pos] = (byte)nxtByte;

			   // Each counter tracks consecutive bytes equal to its marker and drops to zero on
			   // any other byte. Example: marker bytes at positions 10, 11 and 12 bring cc1 to 3
			   // at pos 12, so positions 10 to 12 get orData[0], orData[1] and orData[2], and tgl1
			   // turns off, leaving later runs as read. The counters compare nxtByte, the byte as
			   // read, so a replacement written for one marker cannot start or break another
			   // marker's run.
			   if(tgl1)
			   {
				   if(nxtByte==254)
					cc1++;
				   else
					cc1=0;

				   if(cc1==3)
				   {
					   data[pos-2] = orData[0]>128?(byte)(orData[0]-256):(byte)orData[0];
					   data[pos-1] = orData[1]>128?(byte)(orData[1]-256):(byte)orData[1];
					   data[pos] = orData[2]>128?(byte)(orData[2]-256):(byte)orData[2];

					   tgl1=false;
				   }
			   }
                           if(tgl2)
			   {
				   if(nxtByte==210)
					cc2++;
				   else
					cc2=0;

				   if(cc2==3)
				   {
					   data[pos-2] = orData[3]>128?(byte)(orData[3]-256):(byte)orData[3];
					   data[pos-1] = orData[4]>128?(byte)(orData[4]-256):(byte)orData[4];
					   data[pos] = orData[5]>128?(byte)(orData[5]-256):(byte)orData[5];

					   tgl2=false;
				   }
			   }
			   if(tgl3)
			   {
				   if(nxtByte==160)
					cc3++;
				   else
					cc3=0;

				   if(cc3==3)
				   {
					   data[pos-2] = orData[6]>128?(byte)(orData[6]-256):(byte)orData[6];
					   data[pos-1] = orData[7]>128?(byte)(orData[7]-256):(byte)orData[7];
					   data[pos] = orData[8]>128?(byte)(orData[8]-256):(byte)orData[8];

					   tgl3=false;
				   }
			   }
			   if(tgl4)
			   {
                                   if(nxtByte==99)
					cc4++;
				   else
					cc4=0;

				   if(cc4==3)
				   {
					   data[pos-2] = orData[9]>128?(byte)(orData[9]-256):(byte)orData[9];
					   data[pos-1] = orData[10]>128?(byte)(orData[10]-256):(byte)orData[10];
					   data[pos] = orData[11]>128?(byte)(orData[11]-256):(byte)orData[11];

					   tgl4=false;
				   }
			   }

			   if(tgl5)
			   {
				   if(nxtByte==92)
					cc5++;
				   else
					cc5=0;

				   if(cc5==3)
				   {
					   data[pos-2] = orData[12]>128?(byte)(orData[12]-256):(byte)orData[12];
					   data[pos-1] = orData[13]>128?(byte)(orData[13]-256):(byte)orData[13];
					   data[pos] = orData[14]>128?(byte)(orData[14]-256):(byte)orData[14];

					   tgl5=false;
				   }
			   }
			   if(tgl6)
			   {
                                   if(nxtByte==50)
					cc6++;
				   else
					cc6=0;

				   if(cc6==3)
				   {
					   data[pos-2] = orData[15]>128?(byte)(orData[15]-256):(byte)orData[15];
					   data[pos-1] = orData[16]>128?(byte)(orData[16]-256):(byte)orData[16];
					   data[pos] = orData[17]>128?(byte)(orData[17]-256):(byte)orData[17];

					   tgl6=false;
				   }
			   }
			   if(tgl7)
			   {
                                   if(nxtByte==20)
					cc7++;
				   else
					cc7=0;

				   if(cc7==3)
				   {
					   data[pos-2] = (byte)230;
					   data[pos-1] = (byte)230;
					   data[pos] = (byte)230;

					   tgl7=false;
				   }
			   }
                          pos++;
			}
			// Trims the buffer to the pos bytes actually read, so createImage gets none of the
			// zero padding left by the 512-byte growth.
			data=resize(data,pos);
		}
		catch(IOException ioe)
		{
			System.out.println("error: "+ioe.toString());
		}
		finally
		{
			if(strm!=null)
			{
				try
				{
					strm.close();
				}
				catch(IOException ioe)
				{
					System.out.println("error: "+ioe.toString());
				}
			}
		}
	}
	/**
	 * Returns the first size bytes of buf in a new array, padded with zeros past buf's end; buf
	 * itself when it already has that size.
	 */
	public static byte[] resize(byte[] buf,int size)
	{
		if(buf.length==size)
			return buf;
		byte[] copy=new byte[size];
		System.arraycopy(buf,0,copy,0,Math.min(buf.length,size));
		return copy;
	}
	public static Image getImage()
	{
		try
		{
			// Decodes whatever data holds at call time; on failure it prints the trace and returns
			// null, and image keeps its previous value.
			image = Image.createImage(data,0,data.length);
			return image;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
