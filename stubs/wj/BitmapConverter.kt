// The enrol fragment names the face SDK's BitmapConverter by its obfuscated package; it is imaging.BitmapConverter.
package wj

typealias BitmapConverter = imaging.BitmapConverter
