// Stand-in for the Luban image compressor, written for this app: which paths may be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
