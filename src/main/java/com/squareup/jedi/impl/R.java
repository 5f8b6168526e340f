package com.squareup.jedi.impl;

public final class R {

    private R() {}

    public static final class drawable {

        public static final int speech_bubble = 0x7f080650;
        public static final int speech_bubble_gray = 0x7f080651;
        public static final int speech_bubble_selector = 0x7f080652;

        private drawable() {}
    }

    public static final class id {

        public static final int border_layout = 0x7f0a02d9;
        public static final int button = 0x7f0a0326;
        public static final int close = 0x7f0a0441;
        public static final int components_recycler = 0x7f0a0460;
        public static final int headline = 0x7f0a098a;
        public static final int icon_glyph = 0x7f0a0a02;
        public static final int jedi_banner = 0x7f0a0acc;
        public static final int jedi_error = 0x7f0a0acd;
        public static final int jedi_panel = 0x7f0a0ace;
        public static final int jedi_progress_bar = 0x7f0a0acf;
        public static final int jedi_search_bar = 0x7f0a0ad0;
        public static final int label = 0x7f0a0aea;
        public static final int messaging_notification_bubble = 0x7f0a0c32;
        public static final int paragraph = 0x7f0a0e57;
        public static final int row = 0x7f0a1092;
        public static final int section_header = 0x7f0a113f;
        public static final int text = 0x7f0a12f6;
        public static final int text_field = 0x7f0a1301;
        public static final int title = 0x7f0a135b;
        public static final int unsupported_text_view = 0x7f0a1409;

        private id() {}
    }

    public static final class layout {

        public static final int jedi_banner_view = 0x7f0d0367;
        public static final int jedi_button_base_component_view = 0x7f0d0368;
        public static final int jedi_headline_component_view = 0x7f0d0369;
        public static final int jedi_help_section = 0x7f0d036a;
        public static final int jedi_icon_component_view = 0x7f0d036b;
        public static final int jedi_input_confirmation_component_view = 0x7f0d036c;
        public static final int jedi_instant_answer_component_view = 0x7f0d036d;
        public static final int jedi_panel_recycler_view = 0x7f0d036e;
        public static final int jedi_panel_view = 0x7f0d036f;
        public static final int jedi_paragraph_component_view = 0x7f0d0370;
        public static final int jedi_row_component_view = 0x7f0d0371;
        public static final int jedi_section_header_component_view = 0x7f0d0372;
        public static final int jedi_text_field_component_view = 0x7f0d0373;
        public static final int jedi_unsupported_component_view = 0x7f0d0374;

        private layout() {}
    }

    public static final class string {

        public static final int help = 0x7f120ebe;
        public static final int jedi_content_unavailable_text = 0x7f121219;
        public static final int jedi_network_unavailable_text = 0x7f12121a;
        public static final int jedi_unexpected_rendering_error = 0x7f12121b;
        public static final int no_results = 0x7f12157e;
        public static final int no_results_subtext = 0x7f121581;
        public static final int search_hint_text = 0x7f121e7b;

        private string() {}
    }

    public static final class style {

        public static final int JediComponent = 0x7f130156;
        public static final int JediComponent_LargeBottomPadding = 0x7f130157;
        public static final int JediComponent_LargeVerticalPadding = 0x7f130158;
        public static final int JediComponent_SmallVerticalPadding = 0x7f130159;
        public static final int JediComponent_TextAppearance = 0x7f13015a;
        public static final int JediComponent_TextAppearance_Heading = 0x7f13015b;
        public static final int JediComponent_TextAppearance_Subheading = 0x7f13015c;
        public static final int JediComponent_TextAppearance_Superheading = 0x7f13015d;

        private style() {}
    }
}
