// The enrol fragment names the face SDK's BitmapPool by its obfuscated package; it is capture.BitmapPool.
package tj

typealias BitmapPool = capture.BitmapPool
