/*
 * Carries an update description in a nested DataBean: an integer version id, version name,
 * download address, app name, file size and hash as text, an integer flag, a remark, and a local
 * APK path set through its own setter. DataBean is Parcelable, so it can be written into an
 * Android Parcel and rebuilt through CREATOR. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order.
 */
package com.cyralor.ppw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyralor.ppw.base.BaseResponse;

public class AppUpdateBean extends BaseResponse {

	private DataBean data;

	public void setData(DataBean data) {
		this.data = data;
	}

	public DataBean getData() {
		return data;
	}

	public static class DataBean implements Parcelable {

		private int version_id;
		private String version_name;
		private String download_url;
		private String app_name;
		/**
		 * file_size and file_md5 are kept as strings, and nothing here parses or compares them, so
		 * any size or hash check is left to the caller.
		 */
		private String file_size;
		private String file_md5;
		private int is_forced;
		private String remark;

		//本地APK存放路径
		private String apkFileLocalPath;

		public void setVersion_id(int version_id) {
			this.version_id = version_id;
		}

		public void setVersion_name(String version_name) {
			this.version_name = version_name;
		}

		public void setDownload_url(String download_url) {
			this.download_url = download_url;
		}

		public void setApp_name(String app_name) {
			this.app_name = app_name;
		}

		public void setFile_size(String file_size) {
			this.file_size = file_size;
		}

		public void setFile_md5(String file_md5) {
			this.file_md5 = file_md5;
		}

		public void setIs_forced(int is_forced) {
			this.is_forced = is_forced;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public int getVersion_id() {
			return version_id;
		}

		public String getVersion_name() {
			return version_name;
		}

		public String getDownload_url() {
			return download_url;
		}

		public String getApp_name() {
			return app_name;
		}

		public String getFile_size() {
			return file_size;
		}

		public String getFile_md5() {
			return file_md5;
		}

		public int getIs_forced() {
			return is_forced;
		}

		public String getRemark() {
			return remark;
		}

		public String getApkFileLocalPath() {
			return apkFileLocalPath;
		}

		public void setApkFileLocalPath(String apkFileLocalPath) {
			this.apkFileLocalPath = apkFileLocalPath;
		}

		/**
		 * Returning 0 declares that none of the written values is a file descriptor.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes one int, five strings, one int, then two strings, and the Parcel constructor
		 * reads them back in this exact sequence. Adding, removing or reordering a field here
		 * without the same change there shifts every later value into the wrong field. Null
		 * strings are written as null and read back as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.version_id);
			dest.writeString(this.version_name);
			dest.writeString(this.download_url);
			dest.writeString(this.app_name);
			dest.writeString(this.file_size);
			dest.writeString(this.file_md5);
			dest.writeInt(this.is_forced);
			dest.writeString(this.remark);
			dest.writeString(this.apkFileLocalPath);
		}

		public DataBean() {
		}

		/**
		 * Reads in writeToParcel's order; reading a string where an int was written, or the
		 * reverse, corrupts every value after it.
		 */
		protected DataBean(Parcel in) {
			this.version_id = in.readInt();
			this.version_name = in.readString();
			this.download_url = in.readString();
			this.app_name = in.readString();
			this.file_size = in.readString();
			this.file_md5 = in.readString();
			this.is_forced = in.readInt();
			this.remark = in.readString();
			this.apkFileLocalPath = in.readString();
		}

		/**
		 * Parcelable needs this public static CREATOR so the platform can rebuild a DataBean from
		 * a Parcel and allocate typed arrays of it.
		 */
		public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
			@Override
			public DataBean createFromParcel(Parcel source) {
				return new DataBean(source);
			}

			@Override
			public DataBean[] newArray(int size) {
				return new DataBean[size];
			}
		};

		/**
		 * Prints every field, including the local path, with strings in single quotes, so a null
		 * shows as 'null'.
		 */
		@Override
		public String toString() {
			return "DataBean{" +
					"version_id=" + version_id +
					", version_name='" + version_name + '\'' +
					", download_url='" + download_url + '\'' +
					", app_name='" + app_name + '\'' +
					", file_size='" + file_size + '\'' +
					", file_md5='" + file_md5 + '\'' +
					", is_forced=" + is_forced +
					", remark='" + remark + '\'' +
					", apkFileLocalPath='" + apkFileLocalPath + '\'' +
					'}';
		}
	}
}
