package com.squareup.settings.applet;

public final class R {

	private R() {
	}

	public static final class string {

		public static final int settings_group_uppercase_account;
		public static final int settings_group_uppercase_checkout_options;
		public static final int settings_group_uppercase_customer_directory;
		public static final int settings_group_uppercase_device;
		public static final int settings_group_uppercase_hardware;
		public static final int settings_group_uppercase_orders;
		public static final int settings_group_uppercase_security;
		public static final int settings_group_uppercase_team_management;

		static {
			settings_group_uppercase_account = 2131894004;
			settings_group_uppercase_checkout_options = 2131894005;
			settings_group_uppercase_customer_directory = 2131894006;
			settings_group_uppercase_device = 2131894007;
			settings_group_uppercase_hardware = 2131894008;
			settings_group_uppercase_orders = 2131894011;
			settings_group_uppercase_security = 2131894012;
			settings_group_uppercase_team_management = 2131894013;
		}

		private string() {
		}
	}
}
