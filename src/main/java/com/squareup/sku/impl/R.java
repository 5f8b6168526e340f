package com.squareup.sku.impl;

public final class R {
    private R() {
        super();
    }
    
    public static final class string {
        public static final int multiple_gtin_results = 2131891499;
        public static final int multiple_gtin_results_variation_row_subtitle = 2131891500;
        public static final int multiple_sku_or_gtin_results = 2131891505;
        public static final int multiple_sku_results = 2131891506;
        public static final int multiple_sku_results_variation_row_subtitle = 2131891507;
        public static final int select_one_uppercase = 2131893924;
        public static final int variable_pricing_with_unit = 2131895172;
        
        private string() {
            super();
        }
    }
    
    public static final class layout {
        public static final int duplicate_sku_result = 2131558946;
        
        private layout() {
            super();
        }
    }
    
    public static final class id {
        public static final int duplicate_sku_result_variation_list = 2131363674;
        
        private id() {
            super();
        }
    }
}
