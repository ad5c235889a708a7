package com.alsavex.myportal.modules.data.datasource.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationExcursionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationExcursionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ArticleDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ArticleDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingAccommodationDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingAccommodationDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDocumentDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDocumentDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingGuideContactDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingGuideContactDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPreferenceDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPreferenceDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceDetailDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceDetailDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceOverviewDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceOverviewDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingSkiMaterialDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingSkiMaterialDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingTimelineDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingTimelineDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExcursionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExcursionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExpertTipDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExpertTipDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FacilityDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FacilityDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqCategoryDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqCategoryDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqTopDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqTopDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FavouriteDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FavouriteDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantPhoneDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantPhoneDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusTransferDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusTransferDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageParticipantDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageParticipantDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceParticipantDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceParticipantDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceTransferDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceTransferDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiMapDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiMapDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiRegionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiRegionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.UserSelfDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.UserSelfDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.VoucherDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.VoucherDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation whose twelve DAO getters each create their DAO lazily and return
 * the same instance on every later call. The unchecked and deprecation warnings are suppressed for
 * the raw class maps and the Room base-class members used here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyPortalDatabase_Impl extends MyPortalDatabase {
  // Each DAO field is volatile for the double-checked locking in its getter. It stays null until
  // the matching getter is first called.
  private volatile ArticleDao _articleDao;

  private volatile BookingDocumentDao _bookingDocumentDao;

  private volatile CityDao _cityDao;

  private volatile CityImageDao _cityImageDao;

  private volatile CountryDao _countryDao;

  private volatile CountryImageDao _countryImageDao;

  private volatile ExpertTipDao _expertTipDao;

  private volatile FaqCategoryDao _faqCategoryDao;

  private volatile FaqDao _faqDao;

  private volatile FaqTopDao _faqTopDao;

  private volatile FavouriteDao _favouriteDao;

  private volatile RegionDao _regionDao;

  // The three migration objects form the chain 11→12, 12→13 and 13→14, so a database at version 11
  // is stepped through all three to reach 14. The spec map is unused because none of these
  // migrations needs a spec instance, which matches the empty set returned by
  // getRequiredAutoMigrationSpecs.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList returns a fixed-size list, so callers can read it but cannot add or remove
    // migrations. A new version step needs a new entry here, in version order, to continue the
    // chain.
    return Arrays.asList(new MyPortalDatabase_AutoMigration_11_12_Impl(),
        new MyPortalDatabase_AutoMigration_12_13_Impl(),
        new MyPortalDatabase_AutoMigration_13_14_Impl());
  }

  // Returns an empty set because no auto-migration here declares an AutoMigrationSpec. If one is
  // added, its class must be listed here so Room can check that the builder supplied an instance.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new set is built on each call, so a caller that modifies the result cannot affect later
    // calls.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type converter classes its generated implementation needs. Room
  // uses this to check that the required converters were registered on the builder.
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map holds forty DAO interfaces, more than the twelve this class exposes through getters.
    // Every DAO that can be produced against this database needs an entry here, or its converter
    // needs go unchecked.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each value comes from the matching _Impl class. An entry here must therefore name the
    // interface together with its own implementation, not a neighbouring one.
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqDao.class, FaqDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqTopDao.class, FaqTopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqCategoryDao.class, FaqCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDocumentDao.class, BookingDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityImageDao.class, CityImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryImageDao.class, CountryImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpertTipDao.class, ExpertTipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionImageDao.class, RegionImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingTimelineDao.class, BookingTimelineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSelfDao.class, UserSelfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkiRegionDao.class, SkiRegionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkiMapDao.class, SkiMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoucherDao.class, VoucherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacilityDao.class, FacilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingPreferenceDao.class, BookingPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingPriceOverviewDao.class, BookingPriceOverviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingPriceDetailDao.class, BookingPriceDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccommodationImageDao.class, AccommodationImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDao.class, ServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceParticipantDao.class, ServiceParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceBusDao.class, ServiceBusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceBusTransferDao.class, ServiceBusTransferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceTransferDao.class, ServiceTransferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceFlightDao.class, ServiceFlightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceFlightLuggageDao.class, ServiceFlightLuggageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceFlightLuggageParticipantDao.class, ServiceFlightLuggageParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantDao.class, ParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantPhoneDao.class, ParticipantPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccommodationDao.class, AccommodationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExcursionDao.class, ExcursionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccommodationExcursionDao.class, AccommodationExcursionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingSkiMaterialDao.class, BookingSkiMaterialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingAccommodationDao.class, BookingAccommodationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDao.class, BookingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingGuideContactDao.class, BookingGuideContactDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unsynchronized read serves every call after the first without
  // taking the lock. The second null check inside the lock keeps two threads that both saw null
  // from building two FavouriteDao_Impl instances. This is sound only because the field is
  // volatile, so a thread never sees a reference to a half-built object.
  @Override
  public FavouriteDao favouriteDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      // Locking on this means every DAO getter shares one monitor, so the first-time creation of
      // different DAOs is serialized. After each field is set, the lock is never taken again.
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        // The return stays inside the lock so the value read is the one this thread or a competing
        // thread just stored, never a stale null.
        return _favouriteDao;
      }
    }
  }

  @Override
  public FaqDao faqDao() {
    if (_faqDao != null) {
      return _faqDao;
    } else {
      synchronized(this) {
        if(_faqDao == null) {
          _faqDao = new FaqDao_Impl(this);
        }
        return _faqDao;
      }
    }
  }

  @Override
  public FaqTopDao faqTopDao() {
    if (_faqTopDao != null) {
      return _faqTopDao;
    } else {
      synchronized(this) {
        if(_faqTopDao == null) {
          _faqTopDao = new FaqTopDao_Impl(this);
        }
        return _faqTopDao;
      }
    }
  }

  @Override
  public FaqCategoryDao faqCategoryDao() {
    if (_faqCategoryDao != null) {
      return _faqCategoryDao;
    } else {
      synchronized(this) {
        if(_faqCategoryDao == null) {
          _faqCategoryDao = new FaqCategoryDao_Impl(this);
        }
        return _faqCategoryDao;
      }
    }
  }

  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  // The getter is named documentDao but returns BookingDocumentDao, stored in _bookingDocumentDao.
  // Because the name and the type differ, search by type when locating its uses.
  @Override
  public BookingDocumentDao documentDao() {
    if (_bookingDocumentDao != null) {
      return _bookingDocumentDao;
    } else {
      synchronized(this) {
        if(_bookingDocumentDao == null) {
          _bookingDocumentDao = new BookingDocumentDao_Impl(this);
        }
        return _bookingDocumentDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public CityImageDao cityImageDao() {
    if (_cityImageDao != null) {
      return _cityImageDao;
    } else {
      synchronized(this) {
        if(_cityImageDao == null) {
          _cityImageDao = new CityImageDao_Impl(this);
        }
        return _cityImageDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public CountryImageDao countryImageDao() {
    if (_countryImageDao != null) {
      return _countryImageDao;
    } else {
      synchronized(this) {
        if(_countryImageDao == null) {
          _countryImageDao = new CountryImageDao_Impl(this);
        }
        return _countryImageDao;
      }
    }
  }

  @Override
  public ExpertTipDao expertTipDao() {
    if (_expertTipDao != null) {
      return _expertTipDao;
    } else {
      synchronized(this) {
        if(_expertTipDao == null) {
          _expertTipDao = new ExpertTipDao_Impl(this);
        }
        return _expertTipDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern as favouriteDao. The RegionImageDao converters
  // are registered above, but no getter or cached field for it exists in this class.
  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }
}
