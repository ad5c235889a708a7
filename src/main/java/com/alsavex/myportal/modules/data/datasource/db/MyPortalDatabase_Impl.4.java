package com.alsavex.myportal.modules.data.datasource.db;

import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationExcursionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationExcursionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingAccommodationDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingAccommodationDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDao_Impl;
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
import com.alsavex.myportal.modules.data.datasource.db.daos.ExcursionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExcursionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FacilityDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FacilityDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantPhoneDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantPhoneDao_Impl;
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

/**
 * Exposes every DAO of MyPortalDatabase as a lazily created, per-instance singleton. Each accessor
 * builds its DAO on first call and returns that same object on every later call, so a caller may
 * keep the reference or fetch it again without paying for a second construction. Every DAO gets
 * this database instance in its constructor, so a DAO belongs to the database that made it and
 * must not be shared with another database instance.
 */
public final class MyPortalDatabase_Impl extends MyPortalDatabase {
  /**
   * Every DAO field is volatile because the accessors read it outside the lock. Without volatile,
   * a thread taking the unlocked fast path could see a non-null reference before the constructor's
   * writes are visible and use a partly built DAO. Removing volatile from any one field breaks
   * that accessor's double-checked locking even though it still compiles.
   */
  private volatile RegionImageDao _regionImageDao;

  private volatile BookingTimelineDao _bookingTimelineDao;

  private volatile UserSelfDao _userSelfDao;

  private volatile SkiRegionDao _skiRegionDao;

  private volatile SkiMapDao _skiMapDao;

  private volatile VoucherDao _voucherDao;

  private volatile FacilityDao _facilityDao;

  private volatile BookingPreferenceDao _bookingPreferenceDao;

  private volatile BookingPriceOverviewDao _bookingPriceOverviewDao;

  private volatile BookingPriceDetailDao _bookingPriceDetailDao;

  private volatile AccommodationImageDao _accommodationImageDao;

  private volatile ServiceDao _serviceDao;

  private volatile ServiceParticipantDao _serviceParticipantDao;

  private volatile ServiceBusDao _serviceBusDao;

  private volatile ServiceBusTransferDao _serviceBusTransferDao;

  private volatile ServiceTransferDao _serviceTransferDao;

  private volatile ServiceFlightDao _serviceFlightDao;

  private volatile ServiceFlightLuggageDao _serviceFlightLuggageDao;

  private volatile ServiceFlightLuggageParticipantDao _serviceFlightLuggageParticipantDao;

  private volatile ParticipantDao _participantDao;

  private volatile ParticipantPhoneDao _participantPhoneDao;

  private volatile AccommodationDao _accommodationDao;

  private volatile ExcursionDao _excursionDao;

  private volatile AccommodationExcursionDao _accommodationExcursionDao;

  private volatile BookingSkiMaterialDao _bookingSkiMaterialDao;

  private volatile BookingAccommodationDao _bookingAccommodationDao;

  private volatile BookingDao _bookingDao;

  private volatile BookingGuideContactDao _bookingGuideContactDao;

  /**
   * Each accessor below follows the same double-checked locking pattern, so a change to one should
   * be copied to all of them to keep behaviour the same.
   */
  @Override
  public RegionImageDao regionImageDao() {
    // Fast path with no lock: once the field is set it never goes back to null in this class, so a
    // non-null read can be returned directly.
    if (_regionImageDao != null) {
      return _regionImageDao;
    } else {
      // Locks on the database object itself, so every accessor shares one monitor with any other
      // code that synchronizes on this instance. Two threads building different DAOs for the first
      // time wait for each other, which is only a one-off cost. Holding this lock while calling a
      // DAO method that blocks on another thread could deadlock with that code.
      synchronized(this) {
        // Second check inside the lock: another thread may have created the DAO between the
        // unlocked read and getting the monitor. Without it, two instances could be built and the
        // first one handed out would be lost to later callers.
        if(_regionImageDao == null) {
          // The constructor runs while the monitor is held, so it should stay cheap and must not
          // call back into another accessor from a different thread and wait on it.
          _regionImageDao = new RegionImageDao_Impl(this);
        }
        // The field is read again under the lock, so this always returns the single instance
        // stored here, whichever thread created it.
        return _regionImageDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern as regionImageDao.
   */
  @Override
  public BookingTimelineDao bookingTimelineDao() {
    if (_bookingTimelineDao != null) {
      return _bookingTimelineDao;
    } else {
      synchronized(this) {
        if(_bookingTimelineDao == null) {
          _bookingTimelineDao = new BookingTimelineDao_Impl(this);
        }
        return _bookingTimelineDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern as regionImageDao.
   */
  @Override
  public UserSelfDao userSelfDao() {
    if (_userSelfDao != null) {
      return _userSelfDao;
    } else {
      synchronized(this) {
        if(_userSelfDao == null) {
          _userSelfDao = new UserSelfDao_Impl(this);
        }
        return _userSelfDao;
      }
    }
  }

  @Override
  public SkiRegionDao skiRegionDao() {
    if (_skiRegionDao != null) {
      return _skiRegionDao;
    } else {
      synchronized(this) {
        if(_skiRegionDao == null) {
          _skiRegionDao = new SkiRegionDao_Impl(this);
        }
        return _skiRegionDao;
      }
    }
  }

  @Override
  public SkiMapDao skiMapDao() {
    if (_skiMapDao != null) {
      return _skiMapDao;
    } else {
      synchronized(this) {
        if(_skiMapDao == null) {
          _skiMapDao = new SkiMapDao_Impl(this);
        }
        return _skiMapDao;
      }
    }
  }

  @Override
  public VoucherDao voucherDao() {
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }

  @Override
  public FacilityDao facilityDao() {
    if (_facilityDao != null) {
      return _facilityDao;
    } else {
      synchronized(this) {
        if(_facilityDao == null) {
          _facilityDao = new FacilityDao_Impl(this);
        }
        return _facilityDao;
      }
    }
  }

  @Override
  public BookingPreferenceDao bookingPreferenceDao() {
    if (_bookingPreferenceDao != null) {
      return _bookingPreferenceDao;
    } else {
      synchronized(this) {
        if(_bookingPreferenceDao == null) {
          _bookingPreferenceDao = new BookingPreferenceDao_Impl(this);
        }
        return _bookingPreferenceDao;
      }
    }
  }

  @Override
  public BookingPriceOverviewDao bookingPriceOverviewDao() {
    if (_bookingPriceOverviewDao != null) {
      return _bookingPriceOverviewDao;
    } else {
      synchronized(this) {
        if(_bookingPriceOverviewDao == null) {
          _bookingPriceOverviewDao = new BookingPriceOverviewDao_Impl(this);
        }
        return _bookingPriceOverviewDao;
      }
    }
  }

  @Override
  public BookingPriceDetailDao bookingPriceDetailDao() {
    if (_bookingPriceDetailDao != null) {
      return _bookingPriceDetailDao;
    } else {
      synchronized(this) {
        if(_bookingPriceDetailDao == null) {
          _bookingPriceDetailDao = new BookingPriceDetailDao_Impl(this);
        }
        return _bookingPriceDetailDao;
      }
    }
  }

  @Override
  public AccommodationImageDao accommodationImageDao() {
    if (_accommodationImageDao != null) {
      return _accommodationImageDao;
    } else {
      synchronized(this) {
        if(_accommodationImageDao == null) {
          _accommodationImageDao = new AccommodationImageDao_Impl(this);
        }
        return _accommodationImageDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern. Each service-related DAO has its own field and is created
   * on its own, so asking for one never creates the others.
   */
  @Override
  public ServiceDao serviceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  @Override
  public ServiceParticipantDao serviceParticipantDao() {
    if (_serviceParticipantDao != null) {
      return _serviceParticipantDao;
    } else {
      synchronized(this) {
        if(_serviceParticipantDao == null) {
          _serviceParticipantDao = new ServiceParticipantDao_Impl(this);
        }
        return _serviceParticipantDao;
      }
    }
  }

  @Override
  public ServiceBusDao serviceBusDao() {
    if (_serviceBusDao != null) {
      return _serviceBusDao;
    } else {
      synchronized(this) {
        if(_serviceBusDao == null) {
          _serviceBusDao = new ServiceBusDao_Impl(this);
        }
        return _serviceBusDao;
      }
    }
  }

  @Override
  public ServiceBusTransferDao serviceBusTransferDao() {
    if (_serviceBusTransferDao != null) {
      return _serviceBusTransferDao;
    } else {
      synchronized(this) {
        if(_serviceBusTransferDao == null) {
          _serviceBusTransferDao = new ServiceBusTransferDao_Impl(this);
        }
        return _serviceBusTransferDao;
      }
    }
  }

  @Override
  public ServiceTransferDao serviceTransferDao() {
    if (_serviceTransferDao != null) {
      return _serviceTransferDao;
    } else {
      synchronized(this) {
        if(_serviceTransferDao == null) {
          _serviceTransferDao = new ServiceTransferDao_Impl(this);
        }
        return _serviceTransferDao;
      }
    }
  }

  @Override
  public ServiceFlightDao serviceFlightDao() {
    if (_serviceFlightDao != null) {
      return _serviceFlightDao;
    } else {
      synchronized(this) {
        if(_serviceFlightDao == null) {
          _serviceFlightDao = new ServiceFlightDao_Impl(this);
        }
        return _serviceFlightDao;
      }
    }
  }

  @Override
  public ServiceFlightLuggageDao serviceFlightLuggageDao() {
    if (_serviceFlightLuggageDao != null) {
      return _serviceFlightLuggageDao;
    } else {
      synchronized(this) {
        if(_serviceFlightLuggageDao == null) {
          _serviceFlightLuggageDao = new ServiceFlightLuggageDao_Impl(this);
        }
        return _serviceFlightLuggageDao;
      }
    }
  }

  /**
   * The longest field name here. Check that the null test, the assignment and the return all use
   * this same field, since copying one accessor into another is the easiest way to mix them up.
   */
  @Override
  public ServiceFlightLuggageParticipantDao serviceFlightLuggageParticipantDao() {
    if (_serviceFlightLuggageParticipantDao != null) {
      return _serviceFlightLuggageParticipantDao;
    } else {
      synchronized(this) {
        if(_serviceFlightLuggageParticipantDao == null) {
          _serviceFlightLuggageParticipantDao = new ServiceFlightLuggageParticipantDao_Impl(this);
        }
        return _serviceFlightLuggageParticipantDao;
      }
    }
  }

  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDao_Impl(this);
        }
        return _participantDao;
      }
    }
  }

  @Override
  public ParticipantPhoneDao participantPhoneDao() {
    if (_participantPhoneDao != null) {
      return _participantPhoneDao;
    } else {
      synchronized(this) {
        if(_participantPhoneDao == null) {
          _participantPhoneDao = new ParticipantPhoneDao_Impl(this);
        }
        return _participantPhoneDao;
      }
    }
  }

  @Override
  public AccommodationDao accommodationDao() {
    if (_accommodationDao != null) {
      return _accommodationDao;
    } else {
      synchronized(this) {
        if(_accommodationDao == null) {
          _accommodationDao = new AccommodationDao_Impl(this);
        }
        return _accommodationDao;
      }
    }
  }

  @Override
  public ExcursionDao excursionDao() {
    if (_excursionDao != null) {
      return _excursionDao;
    } else {
      synchronized(this) {
        if(_excursionDao == null) {
          _excursionDao = new ExcursionDao_Impl(this);
        }
        return _excursionDao;
      }
    }
  }

  @Override
  public AccommodationExcursionDao accommodationExcursionDao() {
    if (_accommodationExcursionDao != null) {
      return _accommodationExcursionDao;
    } else {
      synchronized(this) {
        if(_accommodationExcursionDao == null) {
          _accommodationExcursionDao = new AccommodationExcursionDao_Impl(this);
        }
        return _accommodationExcursionDao;
      }
    }
  }

  @Override
  public BookingSkiMaterialDao bookingSkiMaterialDao() {
    if (_bookingSkiMaterialDao != null) {
      return _bookingSkiMaterialDao;
    } else {
      synchronized(this) {
        if(_bookingSkiMaterialDao == null) {
          _bookingSkiMaterialDao = new BookingSkiMaterialDao_Impl(this);
        }
        return _bookingSkiMaterialDao;
      }
    }
  }

  @Override
  public BookingAccommodationDao bookingAccommodationDao() {
    if (_bookingAccommodationDao != null) {
      return _bookingAccommodationDao;
    } else {
      synchronized(this) {
        if(_bookingAccommodationDao == null) {
          _bookingAccommodationDao = new BookingAccommodationDao_Impl(this);
        }
        return _bookingAccommodationDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern. Nothing here ties the order of DAO creation to the order
   * of the fields, so accessors can be called in any order.
   */
  @Override
  public BookingDao bookingDao() {
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new BookingDao_Impl(this);
        }
        return _bookingDao;
      }
    }
  }

  @Override
  public BookingGuideContactDao bookingGuideContactDao() {
    if (_bookingGuideContactDao != null) {
      return _bookingGuideContactDao;
    } else {
      synchronized(this) {
        if(_bookingGuideContactDao == null) {
          _bookingGuideContactDao = new BookingGuideContactDao_Impl(this);
        }
        return _bookingGuideContactDao;
      }
    }
  }
}
