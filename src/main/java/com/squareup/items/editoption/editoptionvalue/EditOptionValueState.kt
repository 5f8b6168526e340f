package com.squareup.items.editoption.editoptionvalue
