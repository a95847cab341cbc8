/*
 * Reads or writes a tagged binary format over a file, with one direction per instance chosen by
 * the constructor. Only the reader streams exist when read is true, and only the writer streams
 * otherwise. Booleans are a marker byte 100 followed by 0 or 1. Ints are such a boolean sign flag
 * followed by four big-endian bytes of the magnitude, chars are two big-endian bytes, and strings
 * are an int length followed by that many chars.
 */
package Code;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Ser {

  FileInputStream fi;
  DataInputStream r;
  FileOutputStream fo;
  DataOutputStream w;

  public Ser(String file, boolean read) throws Exception {
    if (read) {
      fi = new FileInputStream(file);
      r = new DataInputStream(fi);
    } else {
      fo = new FileOutputStream(file);
      w = new DataOutputStream(fo);
    }
  }

  public void close() throws Exception {
    if (fi != null) {
      fi.close();
    }
    if (fo != null) {
      fo.close();
    }
    if (r != null) {
      r.close();
    }
    if (w != null) {
      w.close();
    }
  }

  public void WriteVersion(int datatype, int version) throws Exception {
    WriteInt(datatype);
    WriteInt(version);
  }

  /**
   * Throws when the stored type differs from the expected one, and otherwise returns the stored
   * version for the caller to switch on.
   */
  public int ReadVersion(int type) throws Exception {
    int t = ReadInt();
    if (t != type) {
      throw new Exception("Invalid data type! " + type);
    }
    return ReadInt();
  }

  public boolean ReadBool() throws Exception {
    if (r.readByte() != 100) {
      throw new Exception("Invalid bool");
    }
    if (r.readByte() == 1) {
      return true;
    } else {
      return false;
    }
  }

  public void WriteBool(boolean v) throws Exception {
    w.writeByte(100); //d=100
    if (v) {
      w.writeByte(1);
    } else {
      w.writeByte(0);
    }
  }

  public int ReadInt() throws Exception {
    boolean sign = ReadBool();
    byte[] b = new byte[4]; //four is the number of bytes
    // readFully fails at end of stream rather than leave the missing bytes zero.
    r.readFully(b);
    // b[0] is not masked, so the top byte carries bit 31, while the low three bytes are masked to
    // 0–255. Example: bytes 100,0 then 0,0,0,5 give 5, which is negated to -5.
    int i = (b[0] << 24) + ((b[1] & 0xFF) << 16) + ((b[2] & 0xFF) << 8) + (b[3] & 0xFF);
    if (sign==false) {
      i=-i;
    }
    return i;
  }

  public void WriteInt(int v) throws Exception {
    // Zero counts as positive. Integer.MIN_VALUE stays negative after -v, and its bytes 80 00 00
    // 00 read back to the same value.
    if (v >= 0) {
      WriteBool(true);
    } else {
      WriteBool(false);
      v = -v;
    }
    long b = (v & 0xff000000) >> 24;
    w.writeByte((byte) b);
    b = (v & 0x00ff0000) >> 16;
    w.writeByte((byte) b);
    b = (v & 0x0000ff00) >> 8;
    w.writeByte((byte) b);
    b = (v & 0x000000ff) >> 0;
    w.writeByte((byte) b);
  }

  public char ReadChar() throws Exception {
    byte b1 = r.readByte();
    byte b2 = r.readByte();
    int i = ((b1 & 0xFF) << 8) + (b2 & 0xFF);
    return (char) i;
  }

  public void WriteChar(char c) throws Exception {
    int i = c;
    int b = (i & 0x0000ff00) >> 8;
    w.writeByte((byte) b);
    b = (i & 0x000000ff) >> 0;
    w.writeByte((byte) b);
  }

  public String ReadString() throws Exception {
    int len = ReadInt();
    if (len < 0) {
      throw new Exception("Invalid string length " + len);
    }
    // The starting capacity is capped, so a large stored length allocates nothing up front. A
    // short stream fails inside ReadChar instead.
    StringBuilder sb = new StringBuilder(Math.min(len, 1024));
    for (int i = 0; i < len; i++) {
      sb.append(ReadChar());
    }
    return sb.toString();
  }

  public void WriteString(String s) throws Exception {
    WriteInt(s.length());
    for (int i = 0; i < s.length(); i++) {
      WriteChar(s.charAt(i));
    }
  }



}
